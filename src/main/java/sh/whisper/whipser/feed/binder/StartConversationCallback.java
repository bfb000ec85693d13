/*
 * Handles the result of refreshing the current user after the gender view is clicked. It opens a
 * chat about the whisper, or shows a toast when the user wrote the whisper or the refresh failed.
 */
package sh.whisper.whipser.feed.binder;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.message.activity.ChatActivity;
import sh.whisper.whipser.user.model.User;

import unnamed.Continuation;
import unnamed.ObjectUtils;
import unnamed.Result;
import unnamed.ToastUtils;

class StartConversationCallback implements Continuation {
    final StartConversationClickListener clickListener;

    StartConversationCallback(StartConversationClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override public Object then(Result result) {
        return this.handleUser(result);
    }

    /**
     * A faulted result shows the logged-out message. Otherwise the whisper's puid is compared
     * null-safely with the user's, and only a mismatch starts the chat from the fragment's
     * activity. That activity must be a BaseActivity.
     */
    public Void handleUser(Result<User> userResult) {
        if(!userResult.isFaulted()) {
            User user = userResult.getResult();
            Whisper whisper = this.clickListener.binder.presenter.getItem();
            // a whisper's author cannot message themselves
            if(ObjectUtils.equalsNullSafe(whisper.getPuid(), user.puid)) {
                ToastUtils.showToastResource(R.string.error_self_message);
            } else {
                ChatActivity.startForWhisper((BaseActivity) this.clickListener.binder.fragment.getActivity(), whisper, this.clickListener.binder.trackingInfo.getConfig());
            }
        } else {
            ToastUtils.showToastResource(R.string.error_logged_out);
        }

        return null;
    }
}
