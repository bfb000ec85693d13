/*
 * Redraws the conversations action mode menu each time it is invoked, so the enabled state of the
 * menu items follows the presenter's selected count. It reaches the mode through the action mode
 * callback's fragment.
 */
package sh.whisper.whipser.message.fragment;

import sh.whisper.whipser.common.presenter.Callback;

class ActionModeInvalidateListener implements Callback {

    final ConversationsActionModeCallback callback;
    ActionModeInvalidateListener(final ConversationsActionModeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void invoke() {
        // Invalidating the action mode makes it run onPrepareActionMode again, which enables or
        // disables the items from the current selected count.
        callback.f.actionMode.invalidate();
    }
}
