/*
 * Posted by the intro feed observer to unlock header translation after the header sync.
 */
package sh.whisper.whipser.groups.fragment;

class GroupsIntroSyncRunnable implements Runnable {
    final GroupsIntroFeedObserver observer;
    GroupsIntroSyncRunnable(GroupsIntroFeedObserver observer) {
        this.observer = observer;
    }
    @Override
    public void run() {
        this.observer.binder.fragment.scrollListener.unlockScroll();
    }
}
