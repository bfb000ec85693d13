/*
 * Handles the step after a remote feed fetch. It merges the fetched whispers with local ones for
 * the cache key, filters and decorates them, caches the container locally and mixes it into feed
 * items. The cancel flag is checked only on entry, so once past that check the rest of the work
 * runs to the end.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.List;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.FeedItem;
import sh.whisper.whipser.feed.model.Whisper;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.Result;

class FeedMergeContinuation implements Continuation<Container<Whisper>, Result<Container<FeedItem>>> {

    final FeedFinder finder;
    final CancelFlag canceller;
    final FeedSource source;
    final Object cacheKey;

    FeedMergeContinuation(FeedFinder finder, CancelFlag canceller, FeedSource source, Object cacheKey) {

        this.finder = finder;
        this.canceller = canceller;
        this.source = source;
        this.cacheKey = cacheKey;
    }

    @Override
    public Result<Container<FeedItem>> then(Result<Container<Whisper>> h) {
        return mergeAndCache(h);
    }

    public Result<Container<FeedItem>> mergeAndCache(Result<Container<Whisper>> h) {

        if (canceller.isCancelled()) {
            return Result.cancelled();
        }

        final Container<Whisper> remote = h.getResult();
        // Merging comes before filtering, so whispers taken from local data go through the same
        // filter and decoration.
        final List<Whisper> merged = source.mergeLocal(remote.getItems(), cacheKey);

        final List<Whisper> filtered = source.filterAndDecorate(merged);
        remote.setItems(filtered);

        // Caching follows setItems, so the stored container holds the filtered list rather than
        // the raw remote one.
        source.cacheLocally(remote, cacheKey);

        final Container<FeedItem> result = source.mix(remote, cacheKey);

        return Result.forResult(result);
    }
}
