/*
 * Focus handler for the nickname field. It commits the nickname whenever the field loses focus.
 */
package unnamed;

import android.view.View;

class NicknameFocusListener implements View.OnFocusChangeListener {
    final NicknameBindings owner;

    NicknameFocusListener(NicknameBindings nicknameBindings) {
        this.owner = nicknameBindings;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            // On focus gain the cursor moves to the end of the text, so typing appends rather than
            // inserting at the tap point.
            this.owner.owner.nicknameInput.setSelection(this.owner.owner.nicknameInput.length());
        } else {
            this.owner.owner.submitNickname();
        }
    }
}
