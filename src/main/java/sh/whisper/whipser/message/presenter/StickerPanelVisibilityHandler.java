package sh.whisper.whipser.message.presenter;

import android.view.View;

import sh.whisper.whipser.message.widget.VisibilityCallback;

/**
 * When the panel becomes visible, the sticker pager is hidden and its button shown. When it hides,
 * the pager is shown only if photoPending was set.
 */
class StickerPanelVisibilityHandler implements VisibilityCallback {
    final ChatPresenter presenter;

    StickerPanelVisibilityHandler(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onVisibilityChanged(boolean visible, int y) {
        presenter.scrolledToBottom = visible;
        if (visible) {
            presenter.chatView.setStickerButtonVisibility(true);
            presenter.chatView.getStickerViewPager().setVisibility(View.GONE);
        } else {
            if (presenter.photoPending) {
                presenter.chatView.getStickerViewPager().setVisibility(View.VISIBLE);
            }
            // The pending flag is cleared on every hide, whether the pager was shown or not.
            presenter.photoPending = false;
        }
    }
}
