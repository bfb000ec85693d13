/*
 * Maps list clicks to reply selection on the feed item's presenter.
 */
package sh.whisper.whipser.feed.adapter;

import android.view.View;
import android.widget.AdapterView;

import sh.whisper.whipser.common.widget.menulist.SwipeMenuListView;

class ReplyItemClickListener implements AdapterView.OnItemClickListener {

    final FeedItemBinder adapter;
    final SwipeMenuListView listView;

    ReplyItemClickListener(FeedItemBinder binder, SwipeMenuListView view) {
        adapter = binder;
        listView = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int listStart = listView.getHeaderViewsCount();
        int itemCount = adapter.repliesAdapter.getCount();
        // Positions count header views, so one header and position 3 give index 2; clicks on
        // headers (negative index) or past the last reply are ignored.
        int index = position - listStart;
        if (index >= 0 && index < itemCount) {
            adapter.presenter.selectReply(index);
        }
    }
}
