/*
 * Collects the feed items currently shown in a list and hands them to the tracking presenter on
 * every scroll callback.
 */
package sh.whisper.whipser.feed.binder;

import android.widget.AbsListView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

import sh.whisper.whipser.feed.model.FeedItem;

class FeedScrollListener implements AbsListView.OnScrollListener {
    final FeedScrollBinder binder;

    FeedScrollListener(FeedScrollBinder binder) {
        this.binder = binder;
    }

    @Override public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Walks the list's own first-to-last visible positions rather than the callback arguments,
     * skipping null items and items with no wid. It still sends an empty list when none qualify;
     * with no adapter nothing is sent.
     */
    @Override public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        ListAdapter adapter = view.getAdapter();
        if(adapter != null) {
            List<FeedItem> items = new ArrayList();

            for(int i = view.getFirstVisiblePosition(); i <= view.getLastVisiblePosition(); ++i) {
                FeedItem item = (FeedItem) adapter.getItem(i);
                if(item != null && item.getWid() != null) {
                    items.add(item);
                }
            }

            this.binder.presenter.trackItems(items);
        }

    }
}
