/*
 * Runs when the nickname presenter's loading state changes. It shows the alternate gender icon
 * while loading and the normal one otherwise, then updates the clear button's visibility.
 */
package unnamed;

import sh.whisper.whipser.common.presenter.Callback;

class LoadingIconAction implements Callback {
    final NicknameBinder owner;

    LoadingIconAction(NicknameBinder owner) {
        this.owner = owner;
    }

    @Override
    public void invoke() {
        owner.genderButton.setImageResource(owner.nicknamePresenter.getLoading() ?
                TitleStyles.alternateStateIcon(owner.user.gender) :
                TitleStyles.stateIcon(owner.user.gender));
        owner.updateClearButton();
    }
}
