/*
 * Hides whispers the user has flagged, records and publishes new flags, and clears old flag
 * records from the flag store. The constructor calls WApplication.inject, and the injected stores
 * are dereferenced by every method except flag, which passes this to its tasks. Both filterFlagged
 * overloads compare wids against the flag store, and purgeOldFlags deletes records older than
 * thirty days at most once per instance.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.feed.model.BaseWhisper;
import sh.whisper.whipser.feed.store.FlagStore;
import sh.whisper.whipser.feed.store.WhispersStore;
import sh.whisper.whipser.publish.usecase.FlagPublisher;

import unnamed.Result;

public class FlagWhisper {
    private static final Object LOCK = new Object();
    /**
     * 30 days is 30 × 86,400,000 = 2,592,000,000 ms, which needs the long type.
     */
    private static final long FLAG_MAX_AGE_MS = TimeUnit.DAYS.toMillis(30);

    @Inject FlagStore flagStore;
    @Inject FlagPublisher publisher;
    @Inject WhispersStore whispersStore;

    /**
     * Volatile so the unlocked first check in purgeOldFlags sees a write made under LOCK by
     * another thread; LOCK is static while this flag is per instance.
     */
    private volatile boolean purged = false;

    public FlagWhisper() {
        WApplication.inject(this);
    }

    public BaseWhisper filterFlagged(BaseWhisper src) {
        // A null src stays null, and a src whose wid has a flag record also becomes null.
        BaseWhisper filtered = src != null && flagStore.findByWid(src.getWid()) != null ? null : src;

        return filtered;
    }
    /**
     * One batch lookup instead of a query per item; kept items keep their input order, so [a, b,
     * c] with b flagged gives [a, c].
     */
    public List<BaseWhisper> filterFlagged(List<BaseWhisper> src) {
        ArrayList<String> ids = new ArrayList<>(src.size());
        for(BaseWhisper curb : src) {
            ids.add(curb.getWid());
        }

        ArrayList<BaseWhisper> passedItems = new ArrayList<>();
        Set<String> existingIds = flagStore.findExistingWids(ids);

        for(BaseWhisper curb : src) {
            if(existingIds.contains(curb.getWid())) {
                continue;
            }

            passedItems.add(curb);
        }

        return passedItems;
    }

    /**
     * Records the flag, then publishes it, then maps the outcome to Void on Result.BACKGROUND_EXECUTOR. The
     * steps run in this order, so publishing follows the store task.
     */
    public Result<Void> flag(String wid, int reasonId) {
        return Result.call(new FlagWhisperTask(this, reasonId, wid))
                .onSuccess(new FlagPublishContinuation(this, wid, reasonId))
                .onSuccess(new VoidFlagContinuation(this), Result.BACKGROUND_EXECUTOR);
    }

    final void purgeOldFlags() {
        if(purged) return;
        synchronized (LOCK) {
            // Second check stops a thread that waited on LOCK from deleting again; purged is set
            // before the delete, so a delete that throws is not retried.
            if(purged) return;

            purged = true;
            // With now = 3,000,000,000 the cutoff is 408,000,000.
            flagStore.deleteOlderThan(System.currentTimeMillis() - FLAG_MAX_AGE_MS);
        }
    }
}
