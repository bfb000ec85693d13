/*
 * Posted runnable restoring the fragment's list wrapper from its saved attacher state after new
 * data arrives.
 */
package sh.whisper.whipser.groups.fragment;

class GroupsIntroPostRefresh implements Runnable {
    final GroupsIntroListObserver observer;
    GroupsIntroPostRefresh(GroupsIntroListObserver observer) {
        this.observer = observer;
    }
    @Override
    public void run() {
        this.observer.fragment.listWrapper.restoreState(this.observer.fragment.attacherState);
    }
}
