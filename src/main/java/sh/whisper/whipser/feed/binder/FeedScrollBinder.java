/*
 * Reports which feed items are on screen to a tracking presenter and labels them with the current
 * feed. While bound, each scroll passes the visible items to the tracker. Each change of the feed
 * presenter's feedSource property is mapped by toTrackingPair to a tracking source and screen.
 */
package sh.whisper.whipser.feed.binder;

import android.support.v4.util.Pair;
import android.widget.AbsListView;

import sh.whisper.whipser.common.binder.Binder;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.common.widget.ScrollResponderAttacher;
import sh.whisper.whipser.feed.presenter.FeedPresenter;
import sh.whisper.whipser.feed.presenter.WhisperTrackerPresenter;
import sh.whisper.whipser.feed.usecase.FeedSource;
import sh.whisper.whipser.groups.usecase.GroupFeedSource;

import unnamed.FeedTypes;

public class FeedScrollBinder implements Binder {
    private AbsListView.OnScrollListener scrollListener;
    final WhisperTrackerPresenter presenter;
    private final ScrollResponderAttacher listView;
    private Callback presenterListener;
    final FeedPresenter feedPresenter;

    public FeedScrollBinder(WhisperTrackerPresenter trackerPresenter, FeedPresenter feedPresenter, ScrollResponderAttacher listView) {
        this.scrollListener = new FeedScrollListener(this);
        this.presenterListener = new FeedSourceBinding(this);
        this.presenter = trackerPresenter;
        this.listView = listView;
        this.feedPresenter = feedPresenter;
    }

    /**
     * Returns the tracking source and screen for a feed. A group feed yields "group." plus the
     * lowercased part after the dot as the source, with the part before the dot as the screen, so
     * "abc.Popular" gives ("group.popular", "abc"). The five known feed keys yield a fixed source
     * with a null screen, and any other id yields null.
     */
    final Pair<String, String> toTrackingPair(FeedSource type) {
        String id = type.feedId;
        if(type instanceof GroupFeedSource) {
            // group feed ids are "<group>.<source>"
            String[] tokens = id.split("\\.");
            String group =tokens[0];
            String source = tokens[1];
            return new Pair("group." + source.toLowerCase(), group);
        } else {
            return id.equals(FeedTypes.latestFeedKey)?new Pair("feed.latest",null):(id.equals(FeedTypes.popularFeedKey)?new Pair("feed.popular",null):(id.equals(FeedTypes.nearByKey)?new Pair("feed.nearby",null):(id.equals(FeedTypes.myHeartsKey)?new Pair("my_hearts",null):(id.equals(FeedTypes.myWhispersKey)?new Pair("my_whispers",null):null))));
        }
    }

    @Override public void bind() {
        this.listView.addScrollListener(this.scrollListener);
        this.feedPresenter.subscribe("feedSource", this.presenterListener);
    }

    /**
     * Unbinds in the reverse order of bind.
     */
    @Override public void unbind() {
        this.feedPresenter.unsubscribe("feedSource", this.presenterListener);
        this.listView.removeScrollListener(this.scrollListener);
    }
}
