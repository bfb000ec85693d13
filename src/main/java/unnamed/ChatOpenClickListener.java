/*
 * Click listener that opens a chat for a whisper, passing the stored origin and the reply's text.
 * ReplyDialogs sets it on the reply hint's start-chat button.
 */
package unnamed;

import android.view.View;

import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.message.activity.ChatActivity;

final class ChatOpenClickListener implements View.OnClickListener {
    final BaseActivity activity;
    final PageRef origin;
    final Reply reply;
    final Whisper whisper;

    ChatOpenClickListener(BaseActivity baseActivity, Whisper whisper2, PageRef origin2, Reply reply2) {
        this.activity = baseActivity;
        this.whisper = whisper2;
        this.origin = origin2;
        this.reply = reply2;
    }

    @Override
    public void onClick(View view) {
        // The reply must be non-null, because its text is read here when the user clicks, not when
        // the listener is built.
        ChatActivity.startForWhisper(this.activity, this.whisper, this.origin, this.reply.getText());
    }
}
