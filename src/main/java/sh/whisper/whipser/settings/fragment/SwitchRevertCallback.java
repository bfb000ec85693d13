/*
 * Undoes a switch flip when the text-only consent dialog is declined or cancelled by toggling the
 * button back, and that toggle fires the switch's change listener again.
 */
package sh.whisper.whipser.settings.fragment;

import android.widget.CompoundButton;

import sh.whisper.whipser.settings.presenter.TextOnlyModeCallback;

class SwitchRevertCallback implements TextOnlyModeCallback {

    final TextOnlySwitchListener owner;
    final CompoundButton button;

    SwitchRevertCallback(TextOnlySwitchListener owner, CompoundButton compoundButton) {
        this.owner = owner;
        this.button = compoundButton;
    }

    @Override
    public void onDeclined() {
        button.toggle();
    }

    @Override
    public void onCancelled() {
        button.toggle();
    }

}
