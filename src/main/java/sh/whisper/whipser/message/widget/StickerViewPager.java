/*
 * Pairs a sticker ViewPager with a row of page-indicator dots. Setting an adapter builds one dot
 * per page, page changes swap the selected and normal dot images, and invoke rebuilds the dots
 * before refreshing the adapter. The dot images and spacing come from the adapter.
 */
package sh.whisper.whipser.message.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.message.adapter.StickerPagerAdapter;

public class StickerViewPager
        extends FrameLayout
        implements ViewPager.OnPageChangeListener, Callback {

    private LinearLayout dotContainer;
    private ViewPager viewPager;
    private StickerPagerAdapter adapter;

    /**
     * -1 means no dot is selected yet; getChildAt returns null for it, so the first page change
     * only highlights the new dot.
     */
    private int currentPosition = -1;
    private int dotNormalRes = 2130837870;
    private int dotSelectedRes = 2130837871;
    private int dotMargin = 0;

    public StickerViewPager(Context context) {
        this(context, null);
    }

    public StickerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        // Inflated without a parent and then added as a child of this frame.
        View rootView = View.inflate(getContext(), 2130903127, null);

        viewPager = (ViewPager) rootView.findViewById(R.id.sticker_viewPager);
        viewPager.setOnPageChangeListener(this);

        dotContainer = (LinearLayout) rootView.findViewById(R.id.sticker_dotContainer);

        addView(rootView);
    }

    public void setAdapter(StickerPagerAdapter adapter) {
        // A null adapter is ignored and the previous one is kept; the dots are built before the
        // pager receives the adapter.
        if (adapter != null) {

            this.adapter = adapter;

            setupDots(adapter);

            viewPager.setAdapter(adapter);
        }
    }

    public void setViewPagerHeight(int height) {
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();

        // Without existing params the pager gets full width with the requested height; otherwise
        // only the height changes.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }

        viewPager.setLayoutParams(params);
    }

    private void setupDots(StickerPagerAdapter pagerAdapter) {
        // The adapter's previous icon is used as the unselected dot image and its next icon as the
        // selected one.
        dotNormalRes = pagerAdapter.getPreviousIconRes();
        dotSelectedRes = pagerAdapter.getNextIconRes();

        dotMargin = pagerAdapter.getPageMargin();

        // Old dots are cleared first so that rebuilding on invoke doesn't append a second row.
        dotContainer.removeAllViews();

        addDots(pagerAdapter.getCount(), dotContainer);

        // In setAdapter this reads the pager's current item before the new adapter is attached.
        currentPosition = viewPager.getCurrentItem();

        setDotViewBg(currentPosition, true);

    }

    private void addDots(int num, ViewGroup container) {

        for (int i = 0; i < num; i++) {
            // Every dot but the last gets the right margin; for example, three dots with margin 8
            // get margins 8, 8 and 0, so no gap trails the row.
            View dotView = createDot(dotNormalRes, i == num - 1 ? 0 : dotMargin);

            container.addView(dotView, i);
        }
    }

    private View createDot(int resId, int margin) {
        ImageView dot = new ImageView(getContext());

        dot.setLayoutParams(createDotParams(margin));
        dot.setImageResource(resId);

        return dot;
    }

    private LinearLayout.LayoutParams createDotParams(int rightMargin) {
        // Dots are fixed at 15 by 15 pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(15, 15);
        layoutParams.rightMargin = rightMargin;

        return layoutParams;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // no-op
    }

    @Override
    public void onPageSelected(int position) {
        // Reselecting the current page changes nothing; otherwise the new dot is highlighted and
        // the old one reset before currentPosition moves.
        if (position != currentPosition) {

            updateDotViews(position, currentPosition);

            currentPosition = position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // no-op
    }

    private void setDotViewBg(int position, boolean on) {
        ImageView dot = (ImageView) dotContainer.getChildAt(position);

        // getChildAt returns null for an index outside the row, so a position with no dot is
        // skipped.
        if (dot != null) {
            if (on) {
                dot.setImageResource(dotSelectedRes);
            } else {
                dot.setImageResource(dotNormalRes);
            }
        }
    }

    private void updateDotViews(int position, int previousPosition) {
        ImageView dot = (ImageView) dotContainer.getChildAt(position);

        if (dot != null) {
            dot.setImageResource(dotSelectedRes);
        }

        dot = (ImageView) dotContainer.getChildAt(previousPosition);

        if (dot != null) {
            dot.setImageResource(dotNormalRes);
        }
    }

    @Override
    public void invoke() {
        setupDots(adapter);

        adapter.notifyDataSetChanged();
    }
}
