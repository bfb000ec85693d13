/*
 * A scroll listener that moves the swipe refresh spinner along with the groups intro header on
 * every scroll callback.
 */
package sh.whisper.whipser.groups.fragment;

import android.support.v4.view.ViewCompat;
import android.widget.AbsListView;

/**
 * Keeps the pull-to-refresh spinner just below the intro header while the header slides with the
 * list.
 */
class GroupsIntroRefreshListener implements AbsListView.OnScrollListener {
    final GroupsIntroFragment fragment;

    GroupsIntroRefreshListener(GroupsIntroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The header bottom is the base padding plus the header's current translation. For
        // example, a padding of 200 and a translation of -50 give 150, so the spinner starts at
        // 150 plus progressOffsetStart.
        int headerBottom = fragment.basePadding + (int) ViewCompat.getTranslationY(fragment.headerView);
        fragment.swipeRefresh.setProgressViewOffset(true, headerBottom + fragment.progressOffsetStart,
                headerBottom + fragment.progressOffsetEnd);
    }
}
