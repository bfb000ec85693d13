/*
 * Assembles the binders for one whisper card from its view tree. The image, gesture, geo title,
 * heart, gender and chat views are each bound to the same presenter, and the feed browser binder
 * is added only when enabled. Each found view must have the type it is cast to.
 */
package sh.whisper.whipser.feed.binder;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.binder.CompositeBinder;
import sh.whisper.whipser.common.widget.WhisperView;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;
import sh.whisper.whipser.feed.widget.HeartButton;

import unnamed.ConfigSource;

public class WhisperCardBinder extends CompositeBinder {
    public WhisperCardBinder(WhisperCardPresenter presenter, View view, boolean feedBrowserEnabled, Fragment fragment, ConfigSource trackInfo) {
        View imageView = view.findViewById(R.id.wimage);
        // The browser opens through the image view's click listener, which GestureBinder's single
        // tap reaches through performClick.
        if(feedBrowserEnabled) {
            this.add(new FeedBrowserBinder(presenter, imageView, fragment, trackInfo));
        }
        this.add(new WhisperViewBinder(fragment.getActivity(), presenter, (WhisperView) imageView, trackInfo)).add(new GestureBinder(presenter, imageView, trackInfo)).add(new GeoTitleBinder(presenter, (TextView) view.findViewById(R.id.geo_title))).add(new HeartBinder(presenter, (HeartButton) view.findViewById(R.id.heart), true, trackInfo)).add(new WhisperCardMessageBinder(presenter, (TextView) view.findViewById(R.id.gender), fragment, trackInfo)).add(new ChatButtonBinder(presenter,(ImageButton) view.findViewById(R.id.chat), fragment));
    }
}
