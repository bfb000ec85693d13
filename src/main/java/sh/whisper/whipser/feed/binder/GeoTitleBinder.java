/*
 * Keeps a text view showing the presenter's geo title by binding a callback for the geoTitle
 * property.
 */
package sh.whisper.whipser.feed.binder;

import android.widget.TextView;

import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;

public class GeoTitleBinder extends PresenterBinder {
    public GeoTitleBinder(WhisperCardPresenter presenter, TextView view) {
        super(presenter);
        this.initializeAndAdd("geoTitle", new GeoTitleBinding(this, view, presenter));
    }
}
