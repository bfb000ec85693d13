/*
 * Item-change callback that attaches the empty view only when the feed is empty and that emptiness
 * did not just follow a tab selection.
 */
package sh.whisper.whipser.feed.binder;

import sh.whisper.whipser.common.presenter.Callback;

class FeedEmptyViewUpdater implements Callback {
    final FeedEmptyViewBinder binder;

    FeedEmptyViewUpdater(FeedEmptyViewBinder binder) {
        this.binder = binder;
    }

    @Override
    public void invoke() {
        if (binder.feedPresenter.getItems().isEmpty()) {
            // A tab selection is consumed once: the first empty result after it is skipped, and
            // later empty results show the empty view.
            if (binder.binder.userSelected) {
                binder.binder.userSelected = false;
            } else if (binder.emptyView != null) {
                binder.listView.setEmptyView(binder.emptyView);
            }
        }
    }
}
