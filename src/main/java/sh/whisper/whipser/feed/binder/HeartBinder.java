/*
 * Binds a heart button to a whisper presenter: the button's hearted state and its count follow the
 * presenter's hearted and me2Count properties. Clicks go to a heart click listener that is given
 * this binder, with its requiresLogin flag and tracking info.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;

import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;
import sh.whisper.whipser.feed.widget.HeartButton;

import unnamed.ConfigSource;

public class HeartBinder extends PresenterBinder {
    WhisperCardPresenter presenter;
    final boolean requiresLogin;
    private View.OnClickListener heartClickListener;
    private HeartButton heartButton;
    ConfigSource trackingInfo;

    public HeartBinder(WhisperCardPresenter presenter, HeartButton heartButton, boolean requiresLogin, ConfigSource trackInfo) {
        super(presenter);
        this.heartClickListener = new HeartClickListener(this);
        this.presenter = presenter;
        this.requiresLogin = requiresLogin;
        this.heartButton = heartButton;
        this.trackingInfo = trackInfo;
        this.initializeAndAdd("hearted", new HeartedBinding(this, heartButton, presenter)).initializeAndAdd("me2Count", new Me2CountBinding(this, heartButton, presenter));
    }

    /**
     * The property bindings are bound before the click listener is set, and unbind clears the
     * listener before unbinding them.
     */
    @Override public void bind() {
        super.bind();
        heartButton.setOnClickListener(heartClickListener);
    }

    @Override public void unbind() {
        heartButton.setOnClickListener(null);
        super.unbind();
    }
}
