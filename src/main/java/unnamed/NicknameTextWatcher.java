/*
 * Links a NicknameBinder to text edits. Only afterTextChanged does any work, calling back into the
 * owner so that the clear button follows the current text.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Refreshes the clear button whenever the nickname text changes.
 */
class NicknameTextWatcher implements TextWatcher {
    final NicknameBinder owner;

    NicknameTextWatcher(NicknameBinder owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including programmatic setText calls on the watched field.
        owner.updateClearButton();
    }
}
