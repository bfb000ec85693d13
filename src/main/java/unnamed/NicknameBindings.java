/*
 * Binder that hooks the nickname input's text, editor-action and focus listeners, plus the clear
 * and gender buttons' click listeners, to the owning NicknameBinder, and clears them again in
 * unbind.
 */
package unnamed;

import sh.whisper.whipser.common.binder.Binder;

class NicknameBindings implements Binder {
    final NicknameBinder owner;

    NicknameBindings(NicknameBinder owner) {
        this.owner = owner;
    }

    @Override
    public void bind() {
        // The watcher is the owner's single stored instance, so unbind can remove the exact same
        // object.
        owner.nicknameInput.addTextChangedListener(owner.nicknameWatcher);
        owner.nicknameInput.setOnEditorActionListener(new NicknameEditorActionListener(this));
        owner.nicknameInput.setOnFocusChangeListener(new NicknameFocusListener(this));
        owner.clearButton.setOnClickListener(new NicknameSetClickListener(this));
        owner.genderButton.setOnClickListener(new NicknameRefreshClickListener(this));
    }

    @Override
    public void unbind() {
        owner.nicknameInput.removeTextChangedListener(owner.nicknameWatcher);
        owner.nicknameInput.setOnEditorActionListener(null);
        owner.nicknameInput.setOnFocusChangeListener(null);
        owner.clearButton.setOnClickListener(null);
    }
}
