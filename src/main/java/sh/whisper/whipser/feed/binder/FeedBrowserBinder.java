/*
 * Makes a view open the feed browser: bind sets a click listener that starts the browser activity
 * for the presenter's item with the tracking config, and unbind clears that listener.
 */
package sh.whisper.whipser.feed.binder;

import android.support.v4.app.Fragment;
import android.view.View;

import sh.whisper.whipser.common.binder.Binder;
import sh.whisper.whipser.feed.presenter.WhisperPresenter;

import unnamed.ConfigSource;

public class FeedBrowserBinder implements Binder {
    private View.OnClickListener clickListener;
    final WhisperPresenter presenter;
    private final View view;
    final Fragment fragment;
    final ConfigSource trackingInfo;

    /**
     * The listener is made once here and reused on every bind and unbind cycle.
     */
    public FeedBrowserBinder(WhisperPresenter presenter, View view, Fragment fragment, ConfigSource trackInfo) {
        this.clickListener = new FeedBrowserClickListener(this);
        this.presenter = presenter;
        this.view = view;
        this.fragment = fragment;
        this.trackingInfo = trackInfo;
    }

    @Override public void bind() {
        this.view.setOnClickListener(clickListener);
    }

    @Override public void unbind() {
        this.view.setOnClickListener(null);
    }
}
