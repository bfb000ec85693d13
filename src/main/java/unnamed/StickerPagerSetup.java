/*
 * Sizes a two-row sticker pager from the screen width and installs its adapter with the matching
 * sticker size.
 */
package unnamed;

import android.content.Context;

import sh.whisper.whipser.R;
import sh.whisper.whipser.message.adapter.StickerPagerAdapter;
import sh.whisper.whipser.message.presenter.StickerPresenter;
import sh.whisper.whipser.message.widget.StickerViewPager;

public class StickerPagerSetup {

    public static void setupPager(StickerViewPager viewPager, Context context, StickerPresenter presenter) {
        int pagerHeight = computePagerHeight(context);
        int stickerSize = computeItemSize(context, pagerHeight);

        viewPager.setAdapter(new StickerPagerAdapter(context, presenter, stickerSize));
        viewPager.setViewPagerHeight(pagerHeight);
    }

    private static int computePagerHeight(Context context) {
        // Four columns share the width left after three margins and two gutters; the height is two
        // rows plus one margin. With width 1080, margin 16 and gutter 8: (1080 - 48 - 16) / 4 =
        // 254, times 2 is 508, plus 16 is 524.
        return (((ScreenSize.getScreenWidth(context) - context.getResources().getDimensionPixelOffset(R.dimen.sticker_margin)*3)-context.getResources().getDimensionPixelOffset(R.dimen.sticker_gutter)*2)/4)*2
                +context.getResources().getDimensionPixelOffset(R.dimen.sticker_margin)*1;
    }

    private static int computeItemSize(Context context, int pagerHeight) {
        // Subtracts the margin between the rows and halves the rest: (524 - 16) / 2 = 254, the
        // same as one column width. Integer division truncates any remainder.
        return (pagerHeight - context.getResources().getDimensionPixelOffset(R.dimen.sticker_margin)*1)/2;
    }
}
