/*
 * Continuation for the unread count fetched in MoreFragment.onResume; a positive count switches
 * the tab host to index 2, the notifications tab.
 */
package sh.whisper.whipser.more.fragment;

import unnamed.Continuation;
import unnamed.Result;

class UnreadCountCallback implements Continuation {
    final MoreFragment fragment;

    UnreadCountCallback(MoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object then(Result result) {
        return onCountLoaded(result);
    }

    public Void onCountLoaded(Result<Integer> result) {
        if (result.getResult() > 0) {
            fragment.tabHost.setCurrentTab(2);
        }
        return null;
    }

}
