/*
 * Builds the cells of one sticker grid page. Each cell is a square NetworkImageView, itemSize
 * pixels on a side, whose image URL comes from a StickerItemPresenter created for that item. The
 * ListPresenter given to the constructor supplies the stickers.
 */
package sh.whisper.whipser.message.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import sh.whisper.whipser.common.adapter.ListPresenterAdapter;
import sh.whisper.whipser.common.presenter.IndexedConsumer;
import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.common.widget.NetworkImageView;
import sh.whisper.whipser.message.presenter.StickerItemPresenter;
import sh.whisper.whipser.message.sticker.model.Sticker;

import unnamed.StickerUrlBinder;

public class StickerGridAdapter extends ListPresenterAdapter<Sticker> {
    private Context context;
    private int itemSize;

    public StickerGridAdapter(ListPresenter<Sticker> presenter, Context context, int size) {
        super(presenter);
        this.context = context;
        this.itemSize = size;
    }

    @Override
    protected View createItemView(int position, ViewGroup parent, IndexedConsumer<Sticker> item) {
        NetworkImageView view = new NetworkImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The grid is an AbsListView, so each child needs AbsListView.LayoutParams; both sides are
        // set to itemSize to keep cells square.
        view.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        // The binding publishes the URL at once, so the presenter gets its sticker first.
        item.accept(position, getItem(position));
        // The cast matches the StickerItemPresenter type that createItemPresenter returns.
        StickerUrlBinder.bindStickerUrl(view, (StickerItemPresenter) item);
        return view;
    }

    @Override
    protected IndexedConsumer<Sticker> createItemPresenter() {
        return new StickerItemPresenter();
    }
}
