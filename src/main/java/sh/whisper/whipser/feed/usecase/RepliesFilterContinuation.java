/*
 * Removes flagged replies from a fetched replies page unless the operation was cancelled. It then
 * passes the same Replies object on with its item list replaced.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.List;

import sh.whisper.whipser.feed.model.Replies;
import sh.whisper.whipser.feed.model.Reply;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.Result;

class RepliesFilterContinuation implements Continuation<Replies, Result<Replies>> {

    final RepliesFinder finder;
    final CancelFlag canceller;

    RepliesFilterContinuation(RepliesFinder finder, CancelFlag canceller) {
        this.finder = finder;
        this.canceller = canceller;
    }

    @Override
    public Result<Replies> then(Result<Replies> h) {
        return filterReplies(h);
    }

    public Result<Replies> filterReplies(Result<Replies> h) {

        if (canceller.isCancelled()) {
            return Result.cancelled();
        }

        final Replies replies = h.getResult();
        // A null Replies or a null item list is passed on unchanged, so the filter is only called
        // with an actual list.
        if (replies != null) {
            final List<Reply> items = replies.getItems();
            if (items != null) {
                final List<Reply> filtered = finder.filterFlagged(items);
                // The object is changed in place, so any other holder of this Replies sees the
                // filtered list too.
                replies.setItems(filtered);
            }
        }

        return Result.forResult(replies);
    }
}
