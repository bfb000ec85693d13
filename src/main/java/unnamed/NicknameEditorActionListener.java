/*
 * Submits the nickname and hides the keyboard when the nickname field reports editor action 6 or
 * 0.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

class NicknameEditorActionListener implements TextView.OnEditorActionListener {
    final NicknameBindings owner;

    NicknameEditorActionListener(NicknameBindings nicknameBindings) {
        this.owner = nicknameBindings;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == 6 || i == 0) {
            KeyboardUtils.hideKeyboard(textView);
            this.owner.owner.submitNickname();
        }
        // Returning false leaves the event unconsumed, so the TextView's own handling of the
        // action still runs.
        return false;
    }
}
