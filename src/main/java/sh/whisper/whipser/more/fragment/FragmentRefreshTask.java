/*
 * Runnable that passes a visibility flag to one child fragment of MoreFragment through
 * setPageVisible; MoreFragment.refreshTab either runs it at once or posts it to the main-thread
 * handler.
 */
package sh.whisper.whipser.more.fragment;

import sh.whisper.whipser.common.fragment.BaseFragment;

class FragmentRefreshTask implements Runnable {
    final MoreFragment fragment;
    final BaseFragment targetFragment;
    final boolean visible;

    FragmentRefreshTask(MoreFragment fragment, BaseFragment targetFragment, boolean visible) {
        this.fragment = fragment;
        this.targetFragment = targetFragment;
        this.visible = visible;
    }

    @Override
    public void run() {
        targetFragment.setPageVisible(visible);
    }
}
