/*
 * One-shot adapter observer: after the first data change it posts the restore of the fragment's
 * saved list-wrapper state, then stops listening.
 */
package sh.whisper.whipser.groups.fragment;

import android.database.DataSetObserver;
import android.widget.ListAdapter;
import android.widget.ListView;

class GroupsIntroListObserver extends DataSetObserver {
    final GroupsIntroFragment fragment;
    GroupsIntroListObserver(GroupsIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        // restore the list state once the new data is in, then stop listening
        if(fragment.listView instanceof ListView) {
            // Posting lets the list handle the new data before the saved state is applied.
            fragment.listView.post(new GroupsIntroPostRefresh(this));
        }
        ((ListAdapter)this.fragment.listView.getAdapter()).unregisterDataSetObserver(this);
    }
}
