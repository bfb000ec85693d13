/*
 * Registers a ListScrollListener with a scroll source on bind and removes it on unbind. The
 * listener reads this binder's listView and position. Position is the view id searched for in each
 * list row to find the view whose alpha is animated.
 */
package sh.whisper.whipser.feed.binder;

import android.widget.AbsListView;

import sh.whisper.whipser.common.binder.Binder;
import sh.whisper.whipser.common.widget.ScrollResponderAttacher;

public class ListScrollBinder implements Binder {

    private final ScrollResponderAttacher scrollSource;
    AbsListView listView;
    int position;

    /**
     * There is one listener per binder, so unbind removes the same instance that bind added.
     */
    private AbsListView.OnScrollListener scrollListener = new ListScrollListener(this);

    public ListScrollBinder(ScrollResponderAttacher scrollSource, int position) {
        this.scrollSource = scrollSource;
        // The list view is fetched once, at construction, and kept.
        this.listView = scrollSource.getListView();
        this.position = position;
    }

    @Override
    public void bind() {
        scrollSource.addScrollListener(scrollListener);
    }

    @Override
    public void unbind() {
        scrollSource.removeScrollListener(scrollListener);
    }
}
