/*
 * Mutable holder for the entry point reported with create-button analytics. It defaults to
 * EntryPoint.Feed and is read at click time, so a later setFeedType changes what gets reported.
 */
package unnamed;

public class FeedSourceHolder {
    private EntryPoint feedType = EntryPoint.Feed;

    public FeedSourceHolder(EntryPoint feedType) {
        this.feedType = feedType;
    }

    public FeedSourceHolder() {
    }

    public EntryPoint getFeedType() {
        return feedType;
    }

    public void setFeedType(EntryPoint feedType) {
        this.feedType = feedType;
    }
}
