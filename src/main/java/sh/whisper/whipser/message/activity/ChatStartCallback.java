/*
 * Decides, once the user refresh finishes, whether a chat may open. If the task faulted, the
 * not_allow_chat toast is shown. If the peer is the current user, self-messaging is refused with a
 * toast. Otherwise the model and optional message are bundled, ChatActivity is launched, and
 * analytics are recorded.
 */
package sh.whisper.whipser.message.activity;

import android.os.Bundle;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.message.model.ChatModel;
import sh.whisper.whipser.user.model.User;

import unnamed.Continuation;
import unnamed.ObjectUtils;
import unnamed.PageRef;
import unnamed.RelativeTime;
import unnamed.Result;
import unnamed.ToastUtils;

final class ChatStartCallback implements Continuation<User, Void> {
    final ChatModel model;
    final String message;
    final BaseActivity activity;
    final PageRef source;

    ChatStartCallback(ChatModel model, String message, BaseActivity activity, PageRef source) {
        this.model = model;
        this.message = message;
        this.activity = activity;
        this.source = source;
    }

    @Override
    public Void then(Result<User> task) {
        if (!task.isFaulted()) {
            final User user = task.getResult();
            // Compares the peer with the refreshed user's puid, so a user cannot open a chat with
            // their own post or reply.
            if (ObjectUtils.equalsNullSafe(model.peerId, user.puid)) {
                ToastUtils.showToastResource(R.string.not_allow_self_message);
            } else {
                Bundle bundle = new Bundle();
                // These literal keys are the only link to the code that reads the launch
                // arguments, so both sides must spell them identically.
                bundle.putParcelable("ChatFragment.ARGUMENT_CHAT_MODEL", model);
                bundle.putString("ChatFragment.ARGUMENT_CHAT_MESSAGE", message);
                activity.launchActivity(ChatActivity.class, bundle);

                // chats not created today trigger an extra update
                if (!RelativeTime.isSameDayMillis(model.createdAt.getTime(), System.currentTimeMillis())) {
                    WApplication.getAnalytics().trackReengageMessage();
                }
                WApplication.getAnalytics().trackStartConversation(source);
            }
        } else {
            ToastUtils.showToastResource(R.string.not_allow_chat);
        }
        return null;
    }
}
