/*
 * Finds a single whisper by id. Preview ids are loaded from the local publish store; other ids
 * take an auth, fetch, flag filter and store chain built from the injected client and stores.
 */
package sh.whisper.whipser.feed.usecase;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.feed.client.WhisperClient;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.store.WhispersStore;
import sh.whisper.whipser.publish.store.PublishStore;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.CancelFlag;
import unnamed.PreviewUtils;
import unnamed.Result;

public class WhisperFinder {
    @Inject WhisperClient client;
    @Inject WhispersStore store;
    @Inject FlagWhisper flagWhisper;
    @Inject PublishStore publishStore;

    public WhisperFinder() {
        WApplication.inject(this);
    }

    public Result<Whisper> findWhisper(String masterWid, CancelFlag cancelFlag) {
        // PreviewUtils decides whether the id belongs to a locally published whisper.
        if(PreviewUtils.isPreviewId(masterWid)) {
            return findLocalWhisper(masterWid, cancelFlag);
        } else {
            return findUserWhisper(masterWid, cancelFlag);
        }
    }

    final Result<Whisper> findUserWhisper(String wid, CancelFlag cancelFlag) {
        // cancelFlag goes only to the flag and store steps; the fetch step gets the wid.
        return UserLocator.getInstance().getWhisperAuth()
                .onSuccessTask(new WhisperFetchContinuation(this, wid))
                .onSuccessTask(new WhisperFlagContinuation(this, cancelFlag))
                .onSuccessTask(new WhisperStoreContinuation(this, cancelFlag));
    }
    private Result<Whisper> findLocalWhisper(String masterWid, CancelFlag cancelFlag) {
        // Loads the local publication by id, then builds the whisper from it in a second step.
        return Result.call(new PublishedTextLoadTask(this, masterWid))
            .onSuccessTask(new WhisperLoadContinuation(this, cancelFlag));
    }

    public Result<Whisper> findWhisper(String masterWid, boolean insights, CancelFlag cancelFlag) {
        // Runs one load task with the insights flag; this overload passes cancelFlag to no step.
        return Result.call(new WhisperLoadTask(this, masterWid, insights));
    }
}
