/*
 * Wires a feed item's send-reply area through the item's single send-reply presenter. The input is
 * tied to the draft and reply target, and the send button to the canReply flag and a
 * send-on-click. A touch root hides the keyboard on outside taps.
 */
package sh.whisper.whipser.feed.binder;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import com.squareup.picasso.Picasso;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.widget.InterceptTouchLinearLayout;
import sh.whisper.whipser.feed.presenter.FeedListItemPresenter;
import sh.whisper.whipser.feed.presenter.SendReplyPresenter;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;
import sh.whisper.whipser.feed.widget.SendReplyEditText;

import unnamed.ConfigSource;

public class SendReplyBinder {

    public static void bindSendReply(
            Fragment fragment,
            View parent,
            InterceptTouchLinearLayout touchRoot,
            FeedListItemPresenter presenter,
            Picasso picasso,
            ConfigSource parentConfig) {

        SendReplyEditText replyInput = (SendReplyEditText) parent.findViewById(R.id.send_reply);
        Button sendBtn = (Button) parent.findViewById(R.id.btn_send_message);

        SendReplyPresenter sendReplyPresenter = presenter.getSendReplyPresenter();

        // The input and the button binders share the same send button, so both the text watcher
        // and the canReply binder set its enabled state.
        bindEditText(replyInput, sendReplyPresenter, sendBtn, picasso);
        bindSendButton(fragment, sendBtn, presenter.getCardPresenter(), sendReplyPresenter, parentConfig);
        bindTouchDismiss(touchRoot, replyInput);
    }

    private static void bindEditText(SendReplyEditText replyInput, SendReplyPresenter presenter, Button sendBtn,
                              Picasso picasso) {
        presenter.setReplyListener(new ReplySentListener(replyInput));

        // replyDraft and replyTo are subscribed without an immediate publish, so the input keeps
        // its content until the presenter next publishes those keys.
        presenter.subscribe("replyDraft", new ReplyDraftBinder(replyInput, presenter));
        presenter.subscribe("replyTo", new ReplyToBinder(replyInput, presenter, picasso));

        replyInput.addTextChangedListener(new ReplyTextWatcher(replyInput, sendBtn, presenter));
    }

    private static void bindSendButton(
            Fragment fragment,
            Button sendBtn,
            WhisperCardPresenter cardPresenter,
            SendReplyPresenter sendReplyPresenter,
            ConfigSource item) {
        // canReply is set to true before the subscribe-and-publish, so the first publish enables
        // the button.
        sendReplyPresenter.setCanReply(true);
        sendReplyPresenter.subscribeAndPublish("canReply", new SendButtonEnabledBinder(sendBtn, sendReplyPresenter));
        sendBtn.setOnClickListener(new SendReplyClickListener(sendReplyPresenter, item, fragment, cardPresenter));
    }

    private static void bindTouchDismiss(InterceptTouchLinearLayout rootLayout, SendReplyEditText replyInput) {
        rootLayout.setOnInterceptTouchEventListener(new OutsideTouchListener(replyInput));
    }
}
