/*
 * The base source for one feed. It reads cached whispers and the saved scroll id locally, fetches
 * pages through its client, lays liked state over whispers, filters flagged ones, and caches pages
 * back. Its fields are injected in the constructor. mergeLocal and mix pass data through unchanged
 * so that subclasses can change them.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.common.service.storage.Storage;
import sh.whisper.whipser.feed.model.BaseWhisper;
import sh.whisper.whipser.feed.model.FeedItem;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.store.WhispersStore;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Result;

public class FeedSource {

    @Inject @Named("databaseStorage") protected Storage storage;
    @Inject WhispersStore store;
    @Inject FlagWhisper filter;

    public String feedId;
    public sh.whisper.whipser.feed.client.FeedSource client;

    public FeedSource(String feedId, sh.whisper.whipser.feed.client.FeedSource client) {
        this.feedId = feedId;
        this.client = client;
        // Injection happens in the constructor, so store, storage and filter are set before any
        // subclass constructor body runs.
        WApplication.inject(this);
    }

    public Container<Whisper> findLocally() {
        // The scroll id is stored in storage under the bare feedId key, next to the feed's rows in
        // the whispers database.
        return new Container<Whisper>(store.listByFeedId(feedId), storage.get(feedId, Object.class));
    }

    public Result<Container<Whisper>> findRemotely(WhisperAuth auth, Object scrollId) {
        return client.fetchFeed(auth, scrollId);
    }

    protected List<Whisper> filter(List<Whisper> items) {
        // Raw casts let the whisper list pass through filterFlagged, which is typed for
        // BaseWhisper.
        return (List<Whisper>) (List) filter.filterFlagged((List<BaseWhisper>) (List) items);
    }

    protected List<Whisper> decorate(List<Whisper> items) {
        return store.applyLikedState(items);
    }

    public List<Whisper> filterAndDecorate(List<Whisper> items) {
        // Liked state is applied first, then flagged items are filtered out of the decorated list.
        return filter(decorate(items));
    }

    public void cacheLocally(Container<Whisper> result, Object oldScrollId) {
        // A null old scroll id means a first page, so the feed's rows and their replies are
        // cleared before the new page is saved.
        if (oldScrollId == null) {
            store.deleteByFeedId(feedId);
        }

        List<Whisper> whispers = result.getItems();
        // An empty page neither saves rows nor replaces the stored scroll id, so after an empty
        // first page the feed is empty but the previous scroll id remains.
        if (whispers.size() > 0) {
            store.replaceFeedWhispers(feedId, whispers);
            storage.put(feedId, result.getScrollId());
        }
    }

    public List<Whisper> mergeLocal(List<Whisper> items, Object oldScrollId) {
        return items;
    }

    public Container<FeedItem> mix(Container<Whisper> feed, Object scrollId) {
        return (Container) feed;
    }
}
