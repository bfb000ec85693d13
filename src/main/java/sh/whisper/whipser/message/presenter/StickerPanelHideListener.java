/*
 * Shows the soft keyboard on the chat's edit text when the empty callback fires, but only while
 * the presenter's scrolledToBottom flag is false.
 */
package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.widget.EmptyCallback;

import unnamed.KeyboardUtils;

class StickerPanelHideListener implements EmptyCallback {

    StickerPanelHideListener(ChatPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    final ChatPresenter presenter;

    @Override
    public void onEmpty() {
        if (!presenter.scrolledToBottom) {
            KeyboardUtils.showKeyboard(presenter.chatView.getEditText());
        }
    }
}
