/*
 * Syncs a feed item's inline reply previews with the presenter's loaded replies. It switches
 * between the content and empty views, reuses or appends one row per reply, and trims leftover
 * rows. It shows a "view all" link when the whisper has more replies than are loaded.
 */
package sh.whisper.whipser.feed.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.presenter.Callback;

/**
 * Updates the replies area of a feed item.
 */
class RepliesViewUpdater implements Callback {

    final View contentView;
    final View emptyView;
    final ViewGroup itemContainer;
    final ReplyPreviewsAdapter previewsAdapter;
    final TextView repliesCountText;
    final FeedListItemAdapter adapter;

    RepliesViewUpdater(FeedListItemAdapter adapter, View contentView, View emptyView, ViewGroup itemContainer,
                       ReplyPreviewsAdapter previewsAdapter, TextView repliesCountText) {

        this.adapter = adapter;
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.itemContainer = itemContainer;
        this.previewsAdapter = previewsAdapter;
        this.repliesCountText = repliesCountText;
    }

    @Override
    public void invoke() {
        boolean hasReplies = adapter.presenter.getItems().size() > 0;
        // Compares the card's total reply count with the loaded items, so 5 replies with 3 loaded
        // shows the link and 3 with 3 hides it.
        boolean hasMoreReplies = adapter.presenter.getCardPresenter().getItem().getRepliesCount() > adapter.presenter.getItems().size();

        if (hasReplies) {
            contentView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            contentView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }

        if (hasReplies) {
            for (int i = 0; i < adapter.presenter.getItems().size(); i++) {
                // An existing child is passed back as the recycled view so the adapter rebinds it
                // in place; a missing position gets a new row appended.
                View row = itemContainer.getChildAt(i);
                if (row != null) {
                    previewsAdapter.getView(i, row, itemContainer);
                } else {
                    itemContainer.addView(previewsAdapter.getView(i, null, itemContainer));
                }
            }

            // Surplus rows are removed from the end backwards so the remaining indices stay valid,
            // so 5 children with 3 replies removes index 4 and then index 3.
            for (int i = itemContainer.getChildCount() - 1; i >= adapter.presenter.getItems().size(); i--) {
                itemContainer.removeViewAt(i);
            }

        } else {
            itemContainer.removeAllViews();
        }

        if (hasMoreReplies) {
            repliesCountText.setVisibility(View.VISIBLE);
            // The string resource is a format pattern whose one argument is the total reply count.
            repliesCountText.setText(String.format(
                    WApplication.getInstance().getResources().getString(R.string.view_all_replies),
                    adapter.presenter.getCardPresenter().getItem().getRepliesCount()));
        } else {
            repliesCountText.setVisibility(View.GONE);
        }
    }
}
