/*
 * Sets the gender text view to the presenter's gender, styled through TitleStyles with the view's
 * own context.
 */
package sh.whisper.whipser.feed.binder;

import sh.whisper.whipser.common.presenter.Callback;

import unnamed.TitleStyles;

class GenderBinding implements Callback {
    final WhisperCardMessageBinder binder;

    GenderBinding(WhisperCardMessageBinder binder) {
        this.binder = binder;
    }

    @Override public void invoke() {
        this.binder.genderView.setText(TitleStyles.styledTitle(this.binder.genderView.getContext(), this.binder.presenter.getGender()));
    }
}
