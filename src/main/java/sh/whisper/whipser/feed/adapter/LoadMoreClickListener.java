/*
 * Opens the whisper through the adapter's presenter on any click, whichever view was clicked.
 */
package sh.whisper.whipser.feed.adapter;

import android.view.View;

class LoadMoreClickListener implements View.OnClickListener {

    final FeedListItemAdapter adapter;

    LoadMoreClickListener(FeedListItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.presenter.openWhisper();
    }
}
