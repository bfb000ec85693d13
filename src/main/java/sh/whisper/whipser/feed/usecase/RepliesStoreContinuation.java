/*
 * Saves a fetched replies page into the local store unless the operation was cancelled, and
 * returns the page as a reply container. For the first page, the whisper's stored replies are
 * deleted and the page is written again afterwards, so the store ends up holding that page's items
 * for the whisper.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.List;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.Replies;
import sh.whisper.whipser.feed.model.Reply;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.Result;

class RepliesStoreContinuation implements Continuation<Replies, Result<Container<Reply>>> {

    final RepliesFinder finder;
    final CancelFlag canceller;
    final int page;
    final String whisperId;

    RepliesStoreContinuation(RepliesFinder finder, CancelFlag canceller, int page, String whisperId) {
        this.finder = finder;
        this.canceller = canceller;
        this.page = page;
        this.whisperId = whisperId;
    }

    @Override
    public Result<Container<Reply>> then(Result<Replies> h) {
        return storeReplies(h);
    }

    public Result<Container<Reply>> storeReplies(Result<Replies> h) {

        if (canceller.isCancelled()) {
            return Result.cancelled();
        }

        final Replies replies = h.getResult();
        final List<Reply> items = replies.getItems();
        // Every page, including later ones, is written here before the first-page check.
        finder.store.replaceReplies(items);

        // The first page replaces the locally stored replies of the whisper.
        if (page == 0) {
            finder.store.deleteRepliesFor(whisperId);
            finder.store.replaceReplies(items);
        }

        return Result.forResult(replies);
    }
}
