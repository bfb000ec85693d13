/*
 * Runs when the feed source changes and copies that source's tracking source and screen into the
 * tracking presenter.
 */
package sh.whisper.whipser.feed.binder;

import android.support.v4.util.Pair;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.usecase.FeedSource;

class FeedSourceBinding implements Callback {
    final FeedScrollBinder binder;

    FeedSourceBinding(FeedScrollBinder binder) {
        this.binder = binder;
    }

    /**
     * Does nothing when there is no source or the source maps to no pair, so the tracker keeps its
     * previous labels.
     */
    @Override public void invoke() {
        FeedSource source = this.binder.feedPresenter.getFeedSource();
        if(source != null) {
            Pair<String, String> pair = this.binder.toTrackingPair(source);
            if(pair != null) {
                this.binder.presenter.setTrackingSource(pair.first);
                this.binder.presenter.setTrackingScreen(pair.second);
            }
        }

    }
}
