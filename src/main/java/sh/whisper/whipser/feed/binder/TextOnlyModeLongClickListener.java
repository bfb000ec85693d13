/*
 * A long press toggles text-only mode. It first logs a no-image event with the tracking config,
 * then writes the negation of the current mode through TextOnlyModeUpdater.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.settings.presenter.TextOnlyModeUpdater;

class TextOnlyModeLongClickListener implements View.OnLongClickListener {

    final WhisperPresenterBinder binder;

    TextOnlyModeLongClickListener(WhisperPresenterBinder binder) {
        this.binder = binder;
    }

    @Override
    public boolean onLongClick(View v) {
        WApplication.getAnalytics().trackNoImageMode(binder.trackingInfo.getConfig());
        TextOnlyModeUpdater
            .updateTextOnlyMode(binder.activity, !binder.binder.textOnlyModePresenter.getTextOnlyMode(), binder.binder.textOnlyModePresenter, null);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
