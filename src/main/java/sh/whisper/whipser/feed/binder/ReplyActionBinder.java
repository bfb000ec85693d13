/*
 * Attaches a report-reply click handler to a text view while bound, and detaches it on unbind.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.common.binder.Binder;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

import unnamed.ConfigSource;

class ReplyActionBinder implements Binder {

    final ReplyActionsBinder parent;
    final ReplyItemPresenter presenter;
    final ConfigSource item;
    final TextView view;
    private View.OnClickListener clickListener;

    ReplyActionBinder(ReplyActionsBinder parent, ReplyItemPresenter presenter, ConfigSource item,
                             TextView view) {
        this.parent = parent;
        this.presenter = presenter;
        this.item = item;
        this.view = view;
        // One listener is built per binder and reused, so every bind attaches the same instance.
        // On click it reads the presenter and config source through this binder's fields.
        this.clickListener = new ReplyActionClickListener(this);
    }

    @Override
    public void bind() {
        view.setOnClickListener(clickListener);
    }

    @Override
    public void unbind() {
        view.setOnClickListener(null);
    }
}
