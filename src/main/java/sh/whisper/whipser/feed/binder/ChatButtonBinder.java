/*
 * Wires the card's chat image button to its presenter: bind attaches a click listener that asks
 * the presenter to share, and unbind detaches it. The listener is set before the inherited
 * presenter bindings are bound and is cleared only after they are unbound. The presenter and
 * fragment fields stay package-visible so the listener can read them.
 */
package sh.whisper.whipser.feed.binder;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;

import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;

public class ChatButtonBinder extends PresenterBinder {
    private final View.OnClickListener clickListener;

    final Fragment fragment;
    WhisperCardPresenter presenter;
    private final ImageButton button;

    public ChatButtonBinder(WhisperCardPresenter presenter, ImageButton button, Fragment fragment) {
        super(presenter);
        this.clickListener = new ChatButtonClickListener(this);
        this.fragment = fragment;
        this.presenter = presenter;
        this.button = button;
    }

    @Override public void bind() {
        this.button.setOnClickListener(clickListener);
        super.bind();
    }

    @Override public void unbind() {
        super.unbind();
        this.button.setOnClickListener(null);
    }
}
