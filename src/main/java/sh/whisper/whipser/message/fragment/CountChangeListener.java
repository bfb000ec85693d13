/*
 * Whenever the presenter's count changes, refreshes the inbox layout using the fragment's current
 * user visibility.
 */
package sh.whisper.whipser.message.fragment;

import sh.whisper.whipser.common.presenter.Callback;

class CountChangeListener implements Callback {

    final ConversationsFragment f;

    CountChangeListener(final ConversationsFragment f) {
        this.f = f;
    }

    @Override
    public void invoke() {
        f.refreshState(f.isUserVisible());
    }
}
