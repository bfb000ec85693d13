/*
 * A Runnable that writes a whole list of replies with one Cupboard put.
 * WhispersStore.replaceReplies runs it inside a transaction.
 */
package sh.whisper.whipser.feed.store;

import java.util.List;

class ReplaceRepliesTask implements Runnable {

    final WhispersStore store;
    final List replies;

    ReplaceRepliesTask(WhispersStore store, List replies) {
        this.store = store;
        this.replies = replies;
    }

    @Override public void run() {
        store.getCompartment().put(replies);
    }
}
