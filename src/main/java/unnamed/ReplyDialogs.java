/*
 * Shows feedback after a reply is posted.
 */
package unnamed;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.Button;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;

public class ReplyDialogs {
    /**
     * Display time in milliseconds for the reply hint dialog, which is 4 seconds.
     */
    private static long durationMs = 4000;

    public static void showReplyHint(BaseActivity baseActivity, Whisper whisper, Reply reply, PageRef origin) {
        // A null reply shows nothing at all.
        if (reply != null) {
            // Replies other than the first (ordinal 1), or any reply on the user's own whisper,
            // get only the short timed "reply posted" dialog. The ordinal must be non-null.
            if (reply.getOrdinal().intValue() != 1 || WhisperUtils.isOwnWhisper(whisper)) {
                LoadingDialogs.showTimedDialog(baseActivity, R.string.reply_posted);
                return;
            }
            // The first reply on someone else's whisper gets the image hint with a start-chat
            // button, which opens a chat carrying the reply text. Touching outside the dialog
            // closes it early.
            Dialog dialog = LoadingDialogs.showImageDialog(baseActivity, R.layout.dialog_reply_hint, R.string.reply_posted, durationMs);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.verticalMargin = baseActivity.getResources().getDimension(R.dimen.reply_hint_margin);
            ((Button) dialog.getWindow().getDecorView().findViewById(R.id.startChat)).setOnClickListener(new ChatOpenClickListener(baseActivity, whisper, origin, reply));
            dialog.setCanceledOnTouchOutside(true);
        }
    }
}
