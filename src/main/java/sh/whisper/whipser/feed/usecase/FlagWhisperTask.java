/*
 * Flags a whisper. It records an analytics event for the flag type, removes the first reply
 * preview whose id matches the whisper id from the stored whisper, and saves or retrieves the flag
 * record from the flag store.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.Iterator;
import java.util.concurrent.Callable;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.feed.model.Flag;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;

class FlagWhisperTask implements Callable<Flag> {

    final FlagWhisper flagWhisper;

    final int flagType;
    final String whisperId;

    FlagWhisperTask(FlagWhisper flagWhisper, int flagType, String whisperId) {

        this.flagWhisper = flagWhisper;
        this.flagType = flagType;
        this.whisperId = whisperId;
    }

    @Override
    public Flag call() {

        return flagWhisperNow();
    }

    public Flag flagWhisperNow() {

        // Tracking happens before the lookup, so the event is recorded even when no whisper is
        // stored for the id.
        WApplication.getAnalytics().trackFlaggedWhisper(flagType);

        final Whisper whisper = flagWhisper.whispersStore.findByWid(whisperId);

        // Drop the flagged reply from the whisper's reply previews.
        if (whisper != null) {
            final Iterator<Reply> iterator = whisper.getReplyPreviews().iterator();
            while (iterator.hasNext()) {

                if (iterator.next().getWid().equals(whisperId)) {
                    iterator.remove();
                    // Only the first matching preview is removed; any later match stays.
                    break;
                }
            }
        }

        // The returned Flag comes from the store whether or not a stored whisper was found.
        return flagWhisper.flagStore.saveOrFind(whisperId, flagType);
    }
}
