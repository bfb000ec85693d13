/*
 * Callback that writes the presenter's current geo title into the text view. It re-reads the value
 * on every call rather than caching it.
 */
package sh.whisper.whipser.feed.binder;

import android.widget.TextView;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;

class GeoTitleBinding implements Callback {
    final GeoTitleBinder outer;
    final TextView view;
    final WhisperCardPresenter presenter;

    GeoTitleBinding(GeoTitleBinder outer, TextView view, WhisperCardPresenter presenter) {
        this.outer = outer;
        this.view = view;
        this.presenter = presenter;
    }

    @Override public void invoke() {
        view.setText(presenter.getGeoTitle());
    }
}
