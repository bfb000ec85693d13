/*
 * Callback that sets the list's empty view from the presenter's current feed source. Only the
 * nearby feed shows feedEmptyView; any other feed clears the list's empty view and hides
 * feedEmptyView.
 */
package sh.whisper.whipser.feed.fragment;

import android.view.View;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.usecase.FeedSource;

import unnamed.FeedTypes;

class EmptyViewUpdater implements Callback {
    final FeedListFragment fragment;

    EmptyViewUpdater(FeedListFragment fragment) { this.fragment = fragment; }

    @Override
    public void invoke() {
        FeedSource latest = fragment.presenter.getFeedSource();
        // A null source leaves the empty view exactly as it was.
        if (latest != null) {
            if (latest.feedId.equals(FeedTypes.nearByKey)) {
                fragment.listView.setEmptyView(fragment.feedEmptyView);
            } else {
                fragment.listView.setEmptyView(null);
                fragment.feedEmptyView.setVisibility(View.GONE);
            }
        }
    }
}
