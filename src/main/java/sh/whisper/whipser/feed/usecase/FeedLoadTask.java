/*
 * Builds a feed only from locally stored whispers. It reads them from the source, replaces the
 * container's items with the filtered and decorated list, and mixes the result into feed items.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.List;
import java.util.concurrent.Callable;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.FeedItem;
import sh.whisper.whipser.feed.model.Whisper;

class FeedLoadTask implements Callable<Container<FeedItem>> {

    final FeedFinder finder;
    final FeedSource source;

    FeedLoadTask(FeedFinder finder, FeedSource source) {
        this.finder = finder;
        this.source = source;
    }

    @Override
    public Container<FeedItem> call() {
        return loadFeed();
    }

    public Container<FeedItem> loadFeed() {

        final Container<Whisper> local = source.findLocally();

        final List<Whisper> filtered = source.filterAndDecorate(local.getItems());
        local.setItems(filtered);

        // A null key is passed to mix here, while the remote merge path passes its cache key.
        return source.mix(local, null);
    }
}
