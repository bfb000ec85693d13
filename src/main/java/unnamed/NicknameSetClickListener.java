/*
 * Copies the presenter's current nickname into the input, puts the cursor at its end and refreshes
 * the clear button.
 */
package unnamed;

import android.view.View;

class NicknameSetClickListener implements View.OnClickListener {
    final NicknameBindings owner;

    NicknameSetClickListener(NicknameBindings nicknameBindings) {
        this.owner = nicknameBindings;
    }

    @Override
    public void onClick(View view) {
        this.owner.owner.nicknameInput.setText(this.owner.owner.nicknamePresenter.getNickname());
        this.owner.owner.nicknameInput.setSelection(this.owner.owner.nicknameInput.length());
        // The clear button is refreshed after setText, so it reflects the new text.
        this.owner.owner.updateClearButton();
    }
}
