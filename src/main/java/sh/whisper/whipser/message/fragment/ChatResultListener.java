/*
 * Turns presenter outcomes for conversation changes and toggles into UI. Success closes the host
 * activity, and failure shows a toast whose text depends on the operation. Both callbacks ignore
 * the conversation argument and share finishOrShowError.
 */
package sh.whisper.whipser.message.fragment;

import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.presenter.ConversationListener;

import unnamed.ToastUtils;

class ChatResultListener implements ConversationListener {

    final ChatFragment f;
    final BaseActivity activity;
    ChatResultListener(final ChatFragment f, final BaseActivity activity) {
        this.f = f;
        this.activity = activity;
    }

    /**
     * When result is true, the host activity finishes. When it is false, the screen stays open and
     * errorMessageRes is shown as a toast.
     */
    private void finishOrShowError(final boolean result, final int errorMessageRes) {
        if (result) {
            activity.finish();
        } else {
            ToastUtils.showToastResource(errorMessageRes);
        }
    }

    @Override
    public void onConversationChanged(final Conversation c, final boolean result) {
        finishOrShowError(result, 2131099724);
    }

    @Override
    public void onConversationToggled(final Conversation c, final boolean result) {
        finishOrShowError(result, 2131099676);
    }
}
