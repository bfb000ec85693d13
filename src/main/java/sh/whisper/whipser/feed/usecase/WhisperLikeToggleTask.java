/*
 * Toggles the like state of a whisper, publishes the new state and records the current time as the
 * last heart time.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.concurrent.Callable;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.feed.model.BaseWhisper;

import unnamed.SettingsPrefs;

class WhisperLikeToggleTask implements Callable<BaseWhisper> {

    final BaseWhisper whisper;
    final WhisperUpdater updater;

    WhisperLikeToggleTask(WhisperUpdater updater, BaseWhisper whisper) {

        this.updater = updater;
        this.whisper = whisper;
    }

    @Override
    public BaseWhisper call() {

        return toggleLike();
    }

    // Flips the liked state locally, publishes it and remembers when it happened.
    public BaseWhisper toggleLike() {

        // Toggles on the same whisper object run one at a time under this lock, from reading the
        // state to storing the timestamp.
        synchronized (whisper) {

            // The state is read once, so the store and the publisher get the same value; e.g.
            // liked true stores and publishes false.
            final boolean liked = whisper.isLiked();

            updater.whispersStore.applyLike(whisper, !liked);
            updater.heartPublisher.publish(whisper.getWid(), !liked);

            SettingsPrefs.setLastHeartTime(WApplication.getInstance(), System.currentTimeMillis());

            return whisper;
        }
    }
}
