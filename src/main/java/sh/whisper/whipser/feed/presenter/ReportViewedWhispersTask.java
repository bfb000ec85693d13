/*
 * Queues a ReportViewedWhispersJob on the presenter's job manager, carrying the presenter's
 * tracking source, its tracking screen and the tracks list handed in.
 */
package sh.whisper.whipser.feed.presenter;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import sh.whisper.whipser.feed.job.ReportViewedWhispersJob;

class ReportViewedWhispersTask
    implements Callable
{

    final WhisperTrackerPresenter presenter;
    final ArrayList tracks;

    ReportViewedWhispersTask(WhisperTrackerPresenter whispertrackerpresenter, ArrayList tracks)
    {
        presenter = whispertrackerpresenter;
        // The list reference is kept as given and passed on to the job unchanged.
        this.tracks = tracks;
    }

    @Override
    public Object call()
    {
        return reportViewed();
    }

    public Void reportViewed()
    {
        presenter.jobManager.addJob(new ReportViewedWhispersJob(presenter.trackingSource, presenter.trackingScreen, tracks));
        return null;
    }
}
