/*
 * Triggers loading on scroll. On each scroll callback it checks how close the last visible row is
 * to the end, and it asks the presenter to load more while the presenter reports more to load.
 */
package unnamed;

import android.widget.AbsListView;

import sh.whisper.whipser.common.presenter.ListPresenter;

/**
 * Asks the presenter for more items once the list has scrolled to within threshold rows of its end.
 */
public class ItemClickLogger implements AbsListView.OnScrollListener {
    private final ListPresenter<?> presenter;
    private final int threshold;

    public ItemClickLogger(ListPresenter<?> presenter, int threshold) {
        this.presenter = presenter;
        this.threshold = threshold;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with 50 items, a threshold of 5 and rows 40 to 45 visible, 40 + 6 = 46 >= 45,
        // so loading starts. An empty list never triggers.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - threshold
                && presenter.getHasMore()) {
            presenter.loadMore();
        }
    }
}
