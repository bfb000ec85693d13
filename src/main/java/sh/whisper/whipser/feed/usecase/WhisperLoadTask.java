/*
 * Reads a whisper from the local store by id, applies the stored liked state to it, and filters it
 * for flags when asked to.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.concurrent.Callable;

import sh.whisper.whipser.feed.model.BaseWhisper;
import sh.whisper.whipser.feed.model.Whisper;

class WhisperLoadTask implements Callable<Whisper> {

    final WhisperFinder finder;
    final String whisperId;
    final boolean flagged;

    WhisperLoadTask(WhisperFinder finder, String whisperId, boolean flagged) {

        this.finder = finder;
        this.whisperId = whisperId;
        this.flagged = flagged;
    }

    @Override
    public Whisper call() {
        return loadWhisper();
    }

    public Whisper loadWhisper() {

        Whisper whisper = null;

        // A null id returns null without touching the store.
        if (whisperId != null) {

            BaseWhisper base = finder.store.applyLikedStateTo(finder.store.findByWid(whisperId));
            // With flagged false the flag filter is skipped, and only the liked state is applied.
            if (flagged) {
                base = finder.flagWhisper.filterFlagged(base);
            }

            // Cast back because the store and the filter work on BaseWhisper.
            whisper = (Whisper) base;
        }

        return whisper;
    }
}
