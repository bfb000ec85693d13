/*
 * A path job queue job that sends one batch of viewed items for a source and feed through the
 * tracker. The queue runs it only while there is network. onRun blocks until the tracker's result
 * completes and rethrows its error, which counts as a failure and is rerun.
 */
package sh.whisper.whipser.feed.job;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import java.util.List;

import javax.inject.Inject;

import sh.whisper.whipser.feed.model.ViewedFeedItem;
import sh.whisper.whipser.feed.usecase.WhisperTracker;

import unnamed.Result;

/**
 * Sends one batch of viewed feed items once the network is there; a failed send is retried.
 */
public class ReportViewedWhispersJob extends Job {
    /**
     * Transient, so it is not kept with a persisted job; it must be injected before onRun.
     */
    @Inject transient WhisperTracker tracker;

    private final String source;
    private final String feed;
    private final List<ViewedFeedItem> items;

    public ReportViewedWhispersJob(String source, String feed, List<ViewedFeedItem> items) {
        // Priority 1, and held back while there is no network.
        super(new Params(1).requireNetwork());
        this.source = source;
        this.feed = feed;
        this.items = items;
    }

    @Override
    public void onAdded() {
    }

    @Override
    public void onRun() throws Throwable {
        Result<Void> result = tracker.trackViews(source, feed, items);
        result.waitForCompletion();
        if (result.isFaulted()) {
            throw result.getError();
        }
    }

    @Override
    protected void onCancel() {
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Every throwable asks for a rerun.
        return true;
    }
}
