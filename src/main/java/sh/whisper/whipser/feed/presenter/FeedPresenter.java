/*
 * Loads a whisper feed from its FeedSource: refresh runs a remote loader, loadFeed a local loader
 * with LoadingMode.Hide, loadMore a loader for further pages, and observeWhisper wraps a save of
 * one whisper in a Result. Each of the three load methods returns without effect while the source
 * is null. updateFeedSource swaps the source, optionally stops current work and reloads, and then
 * publishes "feedSource".
 */
package sh.whisper.whipser.feed.presenter;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.common.presenter.LoadingMode;
import sh.whisper.whipser.feed.model.FeedItem;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.store.WhispersStore;
import sh.whisper.whipser.feed.usecase.FeedFinder;
import sh.whisper.whipser.feed.usecase.FeedSource;

import unnamed.Result;

public class FeedPresenter extends ListPresenter<FeedItem> {

    Object scrollId;

    @Inject FeedFinder finder;
    @Inject WhispersStore whispersStore;

    FeedSource feedSource;

    public FeedPresenter(FeedSource feedSource) {
        WApplication.inject(this);
        this.feedSource = feedSource;
    }

    @Override
    public void refresh() {
        if(feedSource == null) {
            return;
        }
        execute(new FeedRemoteLoader(this));
    }

    public Result<Whisper> observeWhisper(Whisper whisper) {
        return Result.call(new WhisperSaveTask(this, whisper));
    }

    public void loadFeed(boolean local) {
        if(feedSource == null) {
            return;
        }
        execute(new FeedLocalLoader(this, local), LoadingMode.Hide);
    }

    @Override
    public void loadMore() {
        if(feedSource == null || !getHasMore()) {
            return;
        }
        execute(new FeedMoreLoader(this));
    }

    public FeedSource getFeedSource() {
        return feedSource;
    }

    public void setFeedSource(FeedSource feedSource, boolean reload) {
        // Always forces a reload.
        updateFeedSource(feedSource, reload, true);
    }

    /**
     * With forceReload, running work is stopped before loading from the new source, and reload is
     * passed on as the local loader's flag; a null source still stops loading, because loadFeed
     * then returns at once. Without forceReload no load is started, but "feedSource" is still
     * published.
     */
    public void updateFeedSource(FeedSource feedSource, boolean reload, boolean forceReload) {
        this.feedSource = feedSource;
        if(forceReload) {
            stop();
            loadFeed(reload);
        }
        publish("feedSource");
    }

}
