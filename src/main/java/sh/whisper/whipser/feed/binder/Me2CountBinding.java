/*
 * Callback that shows the presenter's me2 count as the heart button's text, converted with
 * String.valueOf, so a count of 12 shows as "12".
 */
package sh.whisper.whipser.feed.binder;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;
import sh.whisper.whipser.feed.widget.HeartButton;

class Me2CountBinding implements Callback {
    final HeartBinder outer;
    final HeartButton button;
    final WhisperCardPresenter presenter;

    Me2CountBinding(HeartBinder outer, HeartButton button, WhisperCardPresenter presenter) {
        this.outer = outer;
        this.button = button;
        this.presenter = presenter;
    }

    @Override public void invoke() {
        button.setText(String.valueOf(presenter.getMe2Count()));
    }
}
