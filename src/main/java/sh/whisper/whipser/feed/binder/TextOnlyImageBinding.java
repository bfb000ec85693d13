/*
 * Callback that republishes the presenter's imageUrl property, so callbacks bound to imageUrl,
 * such as the whisper text updater, run again with the current value.
 */
package sh.whisper.whipser.feed.binder;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.WhisperPresenter;

class TextOnlyImageBinding implements Callback {
    final TextOnlyModeBinder outer;
    final WhisperPresenter presenter;

    TextOnlyImageBinding(TextOnlyModeBinder outer, WhisperPresenter presenter) {
        this.outer = outer;
        this.presenter = presenter;
    }

    @Override public void invoke() {
        presenter.publish("imageUrl");
    }
}
