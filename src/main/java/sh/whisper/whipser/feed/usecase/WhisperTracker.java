/*
 * Reports viewed feed items for a source and feed context once whisper auth is available.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.List;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.feed.client.WhisperTrackerClient;
import sh.whisper.whipser.feed.model.ViewedFeedItem;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.Result;

public class WhisperTracker {
    @Inject WhisperTrackerClient client;
    public WhisperTracker() {
        WApplication.inject(this);
    }

    public Result<Void> trackViews(final String source, final String feedContext, final List<ViewedFeedItem> wids) {
        // The track step is chained after the auth result and gets the source, context and item
        // list.
        return UserLocator.getInstance().getWhisperAuth()
                .onSuccessTask(new WhisperTrackContinuation(this, source, feedContext, wids));
    }
}
