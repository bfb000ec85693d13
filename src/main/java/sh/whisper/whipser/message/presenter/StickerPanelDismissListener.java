package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.widget.ScrollCallback;

/**
 * The more button opens the photo picker, if one exists.
 */
class StickerPanelDismissListener implements ScrollCallback {

    StickerPanelDismissListener(ChatPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    final ChatPresenter presenter;

    @Override
    public void onScroll() {
        if (presenter.photoPresenter != null) {
            presenter.photoPresenter.show();
        }
    }
}
