/*
 * Hides the sticker button whenever the data changes. It then either hides the keyboard and marks
 * a photo as pending, when scrolledToBottom is set, or shows the sticker pager directly.
 */
package sh.whisper.whipser.message.presenter;

import android.view.View;

import sh.whisper.whipser.message.widget.DataChangedCallback;

import unnamed.KeyboardUtils;

class StickerPanelShowListener implements DataChangedCallback {

    StickerPanelShowListener(ChatPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    final ChatPresenter presenter;

    @Override
    public void onDataChanged() {
        presenter.chatView.setStickerButtonVisibility(false);
        if (presenter.scrolledToBottom) {
            // photoPending is set before the keyboard is hidden, so other presenter code can act
            // once the keyboard has gone.
            presenter.photoPending = true;
            KeyboardUtils.hideKeyboard(presenter.chatView.getEditText());
        }
        else {
            presenter.chatView.getStickerViewPager().setVisibility(View.VISIBLE);
        }
    }
}
