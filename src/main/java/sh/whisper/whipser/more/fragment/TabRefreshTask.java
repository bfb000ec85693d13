/*
 * Deferred refresh of one tab's child; it reads visibility from MoreFragment.isUserVisible when it
 * runs, not when it was posted.
 */
package sh.whisper.whipser.more.fragment;

class TabRefreshTask implements Runnable {

    final String tab;
    final TabChangeListener listener;

    TabRefreshTask(TabChangeListener tabChangeListener, String tabId) {
        this.listener = tabChangeListener;
        tab = tabId;
    }

    @Override
    public void run() {
        listener.fragment.refreshTab(tab, listener.fragment.isUserVisible());
    }
}
