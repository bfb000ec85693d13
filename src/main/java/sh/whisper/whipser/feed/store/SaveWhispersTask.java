/*
 * A Runnable that WhispersStore.replaceFeedWhispers runs inside one transaction. It stamps each
 * whisper with the feed id, then saves it through saveWhisper, so an existing row for the same wid
 * and feed is updated instead of duplicated.
 */
package sh.whisper.whipser.feed.store;

import java.util.List;

import sh.whisper.whipser.feed.model.Whisper;

class SaveWhispersTask implements Runnable {

    final WhispersStore store;
    final List whispers;
    final String feedId;

    SaveWhispersTask(WhispersStore store, List whispers, String feedId) {
        this.store = store;
        this.whispers = whispers;
        this.feedId = feedId;
    }

    @Override public void run() {

        List<Whisper> items = whispers;
        for (Whisper whisper : items) {
            whisper.setFeedId(feedId);
            store.saveWhisper(whisper);
        }
    }
}
