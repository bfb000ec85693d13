/*
 * One-shot data-set observer. On the first change it reads the saved first position and top offset
 * from the fragment's listViewState, posts a scroll restore when the list is a ListView, and then
 * unregisters itself.
 */
package sh.whisper.whipser.feed.fragment;

import android.database.DataSetObserver;
import android.widget.ListView;

class ListPositionRestorer extends DataSetObserver {
    final BaseFeedListFragment fragment;

    ListPositionRestorer(BaseFeedListFragment fragment) { this.fragment = fragment; }

    @Override
    public void onChanged() {
        super.onChanged();
        int postion = fragment.listViewState.getInt("BaseFeedListFragment.LIST_VIEW_STATE_FIRST_POSITION");
        int start = fragment.listViewState.getInt("BaseFeedListFragment.LIST_VIEW_STATE_FIRST_TOP");
        if (fragment.listView instanceof ListView) {
            // Posting defers the scroll until after the current change notification has been
            // handled.
            fragment.listView.post(new ScrollRestoreRunnable(this, postion, start));
        }
        // Unregistering here makes the restore happen only once, even if the data changes again
        // later.
        fragment.listView.getAdapter().unregisterDataSetObserver(this);
    }
}
