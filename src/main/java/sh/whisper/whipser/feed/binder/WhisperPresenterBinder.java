/*
 * Binds a whisper view to its presenter: a text updater runs for the imageUrl property. When long
 * clicks are enabled, the view also gets a text-only mode long click listener.
 */
package sh.whisper.whipser.feed.binder;

import android.app.Activity;
import android.view.View;

import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.common.widget.WhisperView;
import sh.whisper.whipser.feed.presenter.WhisperPresenter;

import unnamed.ConfigSource;

class WhisperPresenterBinder extends PresenterBinder {
    final Activity activity;
    final WhisperViewBinder binder;
    private final View.OnLongClickListener longClickListener;
    private final boolean longClickEnabled;
    final ConfigSource trackingInfo;
    private final View view;

    /**
     * The long click listener is built even when long clicks are disabled. Bind and unbind touch
     * the view's long click listener only when longClickEnabled is true, so a view bound with it
     * false keeps any long click listener set elsewhere.
     */
    public WhisperPresenterBinder(WhisperViewBinder binder, Activity activity, WhisperPresenter whisperPresenter, WhisperView view, ConfigSource trackInfo, boolean showNickname, boolean longClickEnabled) {
        super(whisperPresenter);
        this.longClickListener = new TextOnlyModeLongClickListener(this);
        this.binder = binder;
        this.activity = activity;
        this.longClickEnabled = longClickEnabled;
        this.trackingInfo = trackInfo;
        this.view = view;
        this.initializeAndAdd("imageUrl", new WhisperTextUpdater(this, binder, whisperPresenter, showNickname, view, longClickEnabled));
    }

    @Override public void bind() {
        if(this.longClickEnabled) {
            this.view.setOnLongClickListener(this.longClickListener);
        }

        super.bind();
    }

    @Override public void unbind() {
        super.unbind();
        if(this.longClickEnabled) {
            this.view.setOnLongClickListener(null);
        }

    }
}
