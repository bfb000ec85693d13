/*
 * Callback that sets the heart button's hearted state from the presenter each time it is invoked,
 * re-reading the value on every call.
 */
package sh.whisper.whipser.feed.binder;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;
import sh.whisper.whipser.feed.widget.HeartButton;

class HeartedBinding implements Callback {
    final HeartBinder outer;
    final HeartButton button;
    final WhisperCardPresenter presenter;

    HeartedBinding(HeartBinder outer, HeartButton button, WhisperCardPresenter presenter) {
        this.outer = outer;
        this.button = button;
        this.presenter = presenter;
    }

    @Override public void invoke() {
        button.setHearted(presenter.getHearted());
    }
}
