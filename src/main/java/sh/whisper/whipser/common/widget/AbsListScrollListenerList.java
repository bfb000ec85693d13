/*
 * Relays every AbsListView scroll callback to each listener in this list, in list order, so one
 * list view's single scroll listener can feed several listeners; an empty list makes both
 * callbacks do nothing.
 */
package sh.whisper.whipser.common.widget;

import android.widget.AbsListView;

import java.util.ArrayList;

public class AbsListScrollListenerList extends ArrayList<AbsListView.OnScrollListener> implements AbsListView.OnScrollListener {

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        for (AbsListView.OnScrollListener l : this)
            l.onScrollStateChanged(absListView, scrollState);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        for (AbsListView.OnScrollListener l : this)
            l.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
