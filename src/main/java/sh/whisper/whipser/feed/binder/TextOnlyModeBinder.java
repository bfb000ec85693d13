/*
 * Presenter binder on the text-only mode setting. It registers TextOnlyImageBinding, given the
 * whisper presenter, under the setting presenter's textOnlyMode key.
 */
package sh.whisper.whipser.feed.binder;

import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.feed.presenter.WhisperPresenter;
import sh.whisper.whipser.settings.presenter.TextOnlyModePresenter;

class TextOnlyModeBinder extends PresenterBinder {

    public TextOnlyModeBinder(WhisperPresenter presenter, TextOnlyModePresenter textOnlyModePresenter) {
        super(textOnlyModePresenter);
        add("textOnlyMode", new TextOnlyImageBinding(this, presenter));
    }
}
