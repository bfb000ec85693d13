/*
 * Feeds a ViewPager in which each page is a four-column GridView showing one page of the sticker
 * package held by StickerPresenter. The presenter also supplies the page count. Pages are created
 * when instantiateItem is called and removed in destroyItem. Tapping a cell calls sendSticker on
 * the presenter with the page number and the position within that page.
 */
package sh.whisper.whipser.message.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.message.presenter.StickerPresenter;
import sh.whisper.whipser.message.sticker.model.Sticker;

public class StickerPagerAdapter extends PagerAdapter {
    private Context context;
    StickerPresenter presenter;
    private int itemSize;
    private int padding;

    public StickerPagerAdapter(Context context, StickerPresenter presenter, int itemSize) {
        this.context = context;
        this.presenter = presenter;
        this.itemSize = itemSize;
        padding = context.getResources().getDimensionPixelOffset(R.dimen.inner_padding);
    }

    @Override
    public int getCount() {
        return presenter.getPageCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        // instantiateItem returns the page view itself as its key, so an identity comparison is
        // enough.
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createPage(position);
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public int getPreviousIconRes() {
        return R.drawable.sticker_prev;
    }

    public int getNextIconRes() {
        return R.drawable.sticker_next;
    }

    public int getPageMargin() {
        return context.getResources().getDimensionPixelOffset(R.dimen.big_dimen);
    }

    private View createPage(final int page) {
        GridView gridPage = new GridView(context);
        gridPage.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridPage.setGravity(Gravity.CENTER_HORIZONTAL);
        gridPage.setPadding(padding, 0, padding, 0);
        gridPage.setVerticalSpacing(context.getResources().getDimensionPixelOffset(R.dimen.inner_small_dimen));
        gridPage.setHorizontalSpacing(context.getResources().getDimensionPixelOffset(R.dimen.inner_small_dimen));
        // With STRETCH_COLUMN_WIDTH, the four columns widen to fill the page width between the
        // side paddings, while each cell keeps its itemSize layout.
        gridPage.setNumColumns(4);
        // Each page gets its own list presenter holding only that page's stickers, so grid
        // positions start at zero on every page.
        ListPresenter<Sticker> stickerListPresenter = new ListPresenter<Sticker>() {};
        stickerListPresenter.setItems(presenter.getStickerPackage().getPage(page));
        gridPage.setAdapter(new StickerGridAdapter(stickerListPresenter, context, itemSize));
        gridPage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The page number is captured in the listener, so tapping the third cell on page 1
                // calls sendSticker(1, 2).
                presenter.sendSticker(page, position);
            }
        });
        return gridPage;
    }
}
