/*
 * Starts the feed browser for the presenter's current item. The fragment's activity must be a
 * BaseActivity, and the tracking config is read at click time, not at bind time.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;

import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.feed.activity.FeedBrowserActivity;

class FeedBrowserClickListener implements View.OnClickListener {
    final FeedBrowserBinder binder;

    FeedBrowserClickListener(FeedBrowserBinder binder) {
        this.binder = binder;
    }

    @Override public void onClick(View v) {
        FeedBrowserActivity.start((BaseActivity) this.binder.fragment.getActivity(), this.binder.presenter.getItem(), this.binder.trackingInfo.getConfig());
    }
}
