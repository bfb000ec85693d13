/*
 * Stamps a whisper with the latest-feed id and saves it through the presenter's whispers store,
 * returning the same instance with its feed id changed.
 */
package sh.whisper.whipser.feed.presenter;

import java.util.concurrent.Callable;

import sh.whisper.whipser.feed.model.Whisper;

import unnamed.FeedTypes;

class WhisperSaveTask
    implements Callable
{
    final FeedPresenter presenter;
    final Whisper whisper;

    WhisperSaveTask(FeedPresenter feedpresenter, Whisper whisper)
    {
        presenter = feedpresenter;
        this.whisper = whisper;
    }

    @Override
    public Object call()
    {
        return saveWhisper();
    }

    public Whisper saveWhisper()
    {
        // The feed id is set before saving, so the save sees the new value.
        whisper.setFeedId(FeedTypes.latestFeedKey);
        presenter.whispersStore.saveWhisper(whisper);
        return whisper;
    }
}
