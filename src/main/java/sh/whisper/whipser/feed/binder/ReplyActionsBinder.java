/*
 * Groups two binders on a reply's actions text view into one composite: the gender label,
 * registered with a presenter binder under the "byMe" key, and the report click handler.
 */
package sh.whisper.whipser.feed.binder;

import android.widget.TextView;

import sh.whisper.whipser.common.binder.CompositeBinder;
import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

import unnamed.ConfigSource;

public class ReplyActionsBinder extends CompositeBinder {

    public ReplyActionsBinder(ReplyItemPresenter presenter, ConfigSource parent, TextView view) {
        view.getResources();
        add(new PresenterBinder(presenter).initializeAndAdd("byMe", new GenderBinder(this, presenter, view)))
                .add(new ReplyActionBinder(this, presenter, parent, view));
    }
}
