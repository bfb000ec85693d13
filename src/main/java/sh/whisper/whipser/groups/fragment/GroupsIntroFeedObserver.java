/*
 * One-shot adapter observer registered on tab selection: on the first data change it resyncs the
 * header, posts the scroll unlock, then unregisters itself.
 */
package sh.whisper.whipser.groups.fragment;

import android.database.DataSetObserver;
import android.widget.ListAdapter;

class GroupsIntroFeedObserver extends DataSetObserver {
    final GroupsIntroFeedBinder binder;
    GroupsIntroFeedObserver(GroupsIntroFeedBinder binder) {
        this.binder = binder;
    }
    @Override
    public void onChanged() {
        super.onChanged();
        this.binder.fragment.scrollListener.syncHeader();
        // Posting defers the unlock until after the sync and any queued view work.
        this.binder.fragment.listWrapper.post(new GroupsIntroSyncRunnable(this));
        ((ListAdapter)this.binder.fragment.listView.getAdapter()).unregisterDataSetObserver(this);
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();
    }
}
