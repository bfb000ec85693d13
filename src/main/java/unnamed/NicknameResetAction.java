/*
 * Callback run when the presenter's nickname changes. It copies the saved nickname into the input
 * and puts the cursor at the end.
 */
package unnamed;

import sh.whisper.whipser.common.presenter.Callback;

class NicknameResetAction implements Callback {
    final NicknameBinder owner;

    NicknameResetAction(NicknameBinder owner) {
        this.owner = owner;
    }

    @Override
    public void invoke() {
        String currentText = owner.nicknameInput.getText().toString();
        // The text is replaced only when it differs, so an equal value leaves the cursor and the
        // text watcher untouched.
        if (!StringUtils.isEqual(owner.nicknamePresenter.getNickname(), currentText)) {
            owner.nicknameInput.setText(owner.nicknamePresenter.getNickname());
            owner.nicknameInput.setSelection(owner.nicknameInput.length());
        }
    }
}
