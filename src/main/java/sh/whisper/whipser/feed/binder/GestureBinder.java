/*
 * Routes touches on a whisper view through a gesture detector so that single taps, long presses
 * and double taps can be told apart. A double tap toggles the like.
 */
package sh.whisper.whipser.feed.binder;

import android.view.GestureDetector;
import android.view.View;

import sh.whisper.whipser.common.binder.Binder;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;

import unnamed.ConfigSource;

public class GestureBinder implements Binder {
    GestureDetector gestureDetector;
    private GestureDetector.OnGestureListener gestureListener;
    private View.OnTouchListener touchListener;
    final WhisperCardPresenter presenter;
    final View view;
    final ConfigSource trackingInfo;

    public GestureBinder(WhisperCardPresenter whisperPresenter, View view, ConfigSource trackInfo) {
        this.gestureListener = new GestureListener(this);
        this.touchListener = new TouchListener(this);
        this.presenter = whisperPresenter;
        this.view = view;
        this.trackingInfo = trackInfo;
    }

    @Override public void bind() {
        // The detector exists only after bind, so it is created here before the touch listener
        // that uses it is attached.
        this.gestureDetector = new GestureDetector(this.view.getContext(), gestureListener);
        this.view.setOnTouchListener(touchListener);
    }

    /**
     * Only the touch listener is removed; the detector stays in place.
     */
    @Override public void unbind() {
        this.view.setOnTouchListener(null);
    }
}
