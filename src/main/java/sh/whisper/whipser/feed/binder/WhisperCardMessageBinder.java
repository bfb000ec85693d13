/*
 * Binds the gender text view of a card: its text follows the presenter's gender property, and a
 * click on it starts a conversation about the whisper through a user refresh.
 */
package sh.whisper.whipser.feed.binder;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;

import unnamed.ConfigSource;

public class WhisperCardMessageBinder extends PresenterBinder {
    private final View.OnClickListener clickListener;

    WhisperCardPresenter presenter;
    /**
     * These package-visible fields are read by the gender binding and the conversation listeners.
     */
    final TextView genderView;
    Fragment fragment;
    final ConfigSource trackingInfo;

    public WhisperCardMessageBinder(WhisperCardPresenter presenter, TextView genderView, Fragment fragment, ConfigSource trackingInfo) {
        super(presenter);
        this.clickListener = new StartConversationClickListener(this);
        this.presenter = presenter;
        this.genderView = genderView;
        this.fragment = fragment;
        this.trackingInfo = trackingInfo;
        this.bindGender();
    }

    private void bindGender() {
        this.initializeAndAdd("gender", new GenderBinding(this));
    }

    /**
     * The click listener is set before the inherited bindings are bound, and it is cleared after
     * they are unbound.
     */
    @Override public void bind() {
        this.genderView.setOnClickListener(clickListener);
        super.bind();
    }

    @Override public void unbind() {
        super.unbind();
        this.genderView.setOnClickListener(null);
    }
}
