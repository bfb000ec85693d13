/*
 * Binds a whisper view: it always adds a presenter binder for the view. When enabled, it also adds
 * a text-only mode binder that ties the whisper presenter to the injected text-only mode
 * presenter.
 */
package sh.whisper.whipser.feed.binder;

import android.app.Activity;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.binder.CompositeBinder;
import sh.whisper.whipser.common.widget.WhisperView;
import sh.whisper.whipser.feed.presenter.WhisperPresenter;
import sh.whisper.whipser.settings.presenter.TextOnlyModePresenter;

import unnamed.ConfigSource;
import unnamed.TextScaleSpan;

public class WhisperViewBinder extends CompositeBinder {
    static final TextScaleSpan dimAlpha = new TextScaleSpan(0.8f);
    @Inject TextOnlyModePresenter textOnlyModePresenter;

    public WhisperViewBinder(Activity activity, WhisperPresenter whisperPresenter, WhisperView view, ConfigSource trackingInfo) {
        // Public callers always get both nickname display and text-only mode turned on.
        this(activity, whisperPresenter, view, true, true, trackingInfo);
    }

    private WhisperViewBinder(Activity activity, WhisperPresenter whisperPresenter, WhisperView view, boolean showNickname, boolean textOnlyModeEnabled, ConfigSource trackInfo) {
        // Injection must come first, because the text-only mode presenter is passed on a few lines
        // below and would otherwise still be null.
        WApplication.inject(this);
        this.add(new WhisperPresenterBinder(this, activity, whisperPresenter, view, trackInfo, showNickname, textOnlyModeEnabled));
        if(textOnlyModeEnabled) {
            this.add(new TextOnlyModeBinder(whisperPresenter, textOnlyModePresenter));
        }
    }
}
