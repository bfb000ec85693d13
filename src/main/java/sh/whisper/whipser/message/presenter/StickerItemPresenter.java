package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.common.presenter.IndexedConsumer;
import sh.whisper.whipser.message.sticker.model.Sticker;

/**
 * Binds one sticker for display. The index is ignored, and getUrl needs accept to have run first.
 */
public class StickerItemPresenter extends BasePresenter implements Cloneable, IndexedConsumer<Sticker> {
    private Sticker sticker;

    @Override
    public void accept(int i, Sticker sticker) {
        this.sticker = sticker;
    }

    public String getUrl() {
        return sticker.getUrl();
    }
}
