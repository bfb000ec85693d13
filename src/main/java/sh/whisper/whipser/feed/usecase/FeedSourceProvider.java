/*
 * Builds one FeedSource for each known feed id when constructed, then hands out those same
 * instances by id. The constructor injects the five clients first, then pairs each client with a
 * source type: two list sources, one latest source, one plain source and one hearts source.
 * Callers of the same provider therefore share each source and any state it holds.
 */
package sh.whisper.whipser.feed.usecase;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.feed.client.LatestFeedClient;
import sh.whisper.whipser.feed.client.NearbyFeedClient;
import sh.whisper.whipser.feed.client.PopularFeedClient;
import sh.whisper.whipser.mine.client.MyHeartsFeedClient;
import sh.whisper.whipser.mine.client.MyWhispersFeedClient;
import sh.whisper.whipser.mine.usecase.MyHeartsFeedSource;

import unnamed.FeedTypes;

public class FeedSourceProvider {

    @Inject LatestFeedClient latestClient;
    @Inject PopularFeedClient popularClient;
    @Inject NearbyFeedClient nearbyClient;
    @Inject MyWhispersFeedClient myWhispersFeedClient;
    @Inject MyHeartsFeedClient myHeartsFeedClient;

    private FeedSource latestSource;
    private FeedSource popularSource;
    private FeedSource nearbySource;
    private FeedSource myWhispersSource;
    private FeedSource myHeartsSource;

    public FeedSourceProvider() {

        // Must come before the sources are built, since each source is given its client, which
        // would still be null before injection.
        WApplication.inject(this);

        latestSource = new LatestFeedSource(FeedTypes.latestFeedKey, latestClient);
        popularSource = new FeedListSource(FeedTypes.popularFeedKey, popularClient);
        nearbySource = new FeedListSource(FeedTypes.nearByKey, nearbyClient);
        myWhispersSource = new FeedSource(FeedTypes.myWhispersKey, myWhispersFeedClient);
        myHeartsSource = new MyHeartsFeedSource(FeedTypes.myHeartsKey, myHeartsFeedClient);
    }

    public FeedSource getSourceById(String feedId) {
        // Compares with the constant first, so a null feedId falls through to the exception
        // instead of throwing NullPointerException; an unknown id such as "x" also throws
        // IllegalArgumentException.
        if (FeedTypes.latestFeedKey.equals(feedId)) {
            return latestSource;
        } else if (FeedTypes.popularFeedKey.equals(feedId)) {
            return popularSource;
        } else if (FeedTypes.nearByKey.equals(feedId)) {
            return nearbySource;
        } else if (FeedTypes.myHeartsKey.equals(feedId)) {
            return myHeartsSource;
        } else if (FeedTypes.myWhispersKey.equals(feedId)) {
            return myWhispersSource;
        } else {
            throw new IllegalArgumentException("unrecognizable feedId:" + feedId);
        }
    }
}
