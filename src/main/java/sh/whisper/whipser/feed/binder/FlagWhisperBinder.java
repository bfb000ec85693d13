/*
 * Binds a flag action. While bound, a click on the root view opens the flag dialog, and the
 * presenter's whisper action callback leaves the screen. Bind calls super first and unbind calls
 * it last, so these listeners exist only inside the base binding.
 */
package sh.whisper.whipser.feed.binder;

import android.support.v4.app.Fragment;
import android.view.View;

import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.feed.presenter.FlagWhisperPresenter;
import sh.whisper.whipser.feed.presenter.WhisperActionListener;

public class FlagWhisperBinder extends PresenterBinder {

    FlagWhisperPresenter presenter;
    private View rootView;
    Fragment fragment;

    public FlagWhisperBinder(View rootView, FlagWhisperPresenter presenter, Fragment fragment) {
        super(presenter);
        this.presenter = presenter;
        this.rootView = rootView;
        this.fragment = fragment;
    }

    @Override
    public void bind() {
        super.bind();
        rootView.setOnClickListener(new FlagClickListener(this));
        // A new listener is created on each bind. Unbind clears it with a typed null that picks
        // the WhisperActionListener overload.
        presenter.setListener(new FlagWhisperListener(this));
    }

    @Override
    public void unbind() {
        rootView.setOnClickListener(null);
        presenter.setListener((WhisperActionListener) null);
        super.unbind();
    }
}
