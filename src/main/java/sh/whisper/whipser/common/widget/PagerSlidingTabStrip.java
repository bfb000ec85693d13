/*
 * Horizontal scrolling strip of tabs bound to a ViewPager. setViewPager installs the strip's own
 * page listener and builds one child per adapter page inside tabsContainer. A child is a custom
 * view, an icon button or a text title. updateTabStyles and highlightTab set colors, typefaces and
 * selected states on these children. draw then paints an underline, an indicator placed from
 * currentPosition and positionOffset, and dividers over the tabs. scrollToTab keeps a chosen tab
 * in view. Style setters either redraw, relayout or restyle the existing tabs.
 */
package sh.whisper.whipser.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import sh.whisper.whipser.R;

public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The constructor reads index 0 as text size and index 1 as text color, so this order must
     * stay as is.
     */
    private static final int[] TEXT_ATTRS = new int[]{
            android.R.attr.textSize,
            android.R.attr.textColor
    };

    /**
     * Handed to the pager in setViewPager. ViewPager keeps a single listener set that way, so
     * callers give theirs to setOnPageChangeListener on this strip instead.
     */
    private final TabPageChangeListener pageListener = new TabPageChangeListener(this);
    public ViewPager.OnPageChangeListener pageChangeListener;
    LinearLayout tabsContainer;
    int currentPosition = 0;
    /**
     * Fraction of the way from currentPosition toward the next tab; draw blends the indicator
     * between the two tabs only when it is above 0.
     */
    float positionOffset = 0;
    ViewPager viewPager;
    private int tabCount;
    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private boolean shouldExpand = true;
    private boolean allCaps = false;
    /**
     * These sizes start in dp (textSize in sp) and the constructor turns them into pixels before
     * XML attributes can override them.
     */
    private int scrollOffset = 52;
    private int indicatorHeight = 8;
    private int underlineHeight = 2;
    private int dividerPadding = 12;
    private int tabPaddingLeftRight = 24;
    private int dividerWidth = 1;
    private int textSize = 14;
    private int textColor = 0xFF666666;
    private int inactiveTextColor = 0xFFCCCCCC;
    private Typeface typeface = null;
    private int inactiveTypefaceStyle = Typeface.NORMAL;
    private int activeTypefaceStyle = Typeface.BOLD;
    /**
     * Last x passed to scrollTo, so scrollToTab can skip repeat scrolls to the same place.
     */
    private int lastScrollX = 0;
    private int tabBackgroundResId = R.drawable.tab_widget_background;
    private int defaultTabResId = 2131296276;
    /**
     * When true, updateTabStyles shows only the first tab as active; when false, every tab gets
     * the active style.
     */
    boolean tabSwitch;
    private Paint rectPaint;
    private Paint dividerPaint;
    private LinearLayout.LayoutParams wrapTabParams;
    private LinearLayout.LayoutParams expandedTabParams;
    private Locale locale;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Lets tabsContainer stretch to the strip's width when the tabs are narrower than it,
        // which the weighted expanded layout needs in order to share that width.
        setFillViewport(true);

        // init layout

        this.tabsContainer = new LinearLayout(context);
        this.tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        this.tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(this.tabsContainer);

        // Defaults become pixels first because the getDimensionPixelSize calls below use them as
        // fallbacks and return pixels.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        this.scrollOffset = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, this.scrollOffset, dm);
        this.indicatorHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, this.indicatorHeight, dm);
        this.underlineHeight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, this.underlineHeight, dm);
        this.dividerPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, this.dividerPadding, dm);
        this.tabPaddingLeftRight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, this.tabPaddingLeftRight, dm);
        this.dividerWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, this.dividerWidth, dm);
        this.textSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, this.textSize, dm);

        TypedArray ta = context.obtainStyledAttributes(attrs, TEXT_ATTRS);
        this.textSize = ta.getDimensionPixelSize(0, this.textSize);
        this.textColor = ta.getColor(1, this.textColor);
        ta.recycle();

        ta = context.obtainStyledAttributes(attrs,
                R.styleable.PagerSlidingTabStrip);
        this.indicatorColor = ta.getColor(
                R.styleable.PagerSlidingTabStrip_pstsIndicatorColor,
                this.indicatorColor);
        this.underlineColor = ta.getColor(
                R.styleable.PagerSlidingTabStrip_pstsUnderlineColor,
                this.underlineColor);
        this.dividerColor = ta.getColor(
                R.styleable.PagerSlidingTabStrip_pstsDividerColor,
                this.dividerColor);
        this.indicatorHeight = ta.getDimensionPixelSize(
                R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight,
                this.indicatorHeight);
        this.underlineHeight = ta.getDimensionPixelSize(
                R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight,
                this.underlineHeight);
        this.dividerPadding = ta.getDimensionPixelSize(
                R.styleable.PagerSlidingTabStrip_pstsDividerPadding,
                this.dividerPadding);
        this.tabPaddingLeftRight = ta.getDimensionPixelSize(
                R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight,
                this.tabPaddingLeftRight);
        this.tabBackgroundResId = ta.getResourceId(
                R.styleable.PagerSlidingTabStrip_pstsTabBackground,
                this.tabBackgroundResId);
        this.shouldExpand = ta.getBoolean(
                R.styleable.PagerSlidingTabStrip_pstsShouldExpand,
                this.shouldExpand);
        this.scrollOffset = ta.getDimensionPixelSize(
                R.styleable.PagerSlidingTabStrip_pstsScrollOffset,
                this.scrollOffset);
        this.allCaps = ta.getBoolean(R.styleable.PagerSlidingTabStrip_pstsAllCaps,
                this.allCaps);
        this.tabSwitch = ta.getBoolean(R.styleable.PagerSlidingTabStrip_pstsTabSwitch,
                this.tabSwitch);
        // pstsActiveTextColor, when present, overrides the android:textColor read above.
        this.textColor = ta.getColor(R.styleable.PagerSlidingTabStrip_pstsActiveTextColor,
                this.textColor);
        this.inactiveTextColor = ta.getColor(R.styleable.PagerSlidingTabStrip_pstsDeactiveTextColor,
                this.inactiveTextColor);
        ta.recycle();

        this.rectPaint = new Paint();
        this.rectPaint.setAntiAlias(true);
        this.rectPaint.setStyle(Paint.Style.FILL);

        this.dividerPaint = new Paint();
        this.dividerPaint.setAntiAlias(true);
        this.dividerPaint.setStrokeWidth(this.dividerWidth);

        this.wrapTabParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Zero width with weight 1 gives every tab an equal share of the container width when
        // shouldExpand is on.
        this.expandedTabParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f);

        // Used by the upper-casing fallback in updateTabStyles on older platforms.
        if (this.locale == null) {
            this.locale = getResources().getConfiguration().locale;
        }
    }

    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;

        // populateTabs reads the page count and titles from the adapter, so one is required.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }

        // Replaces any listener set on the pager earlier through this method.
        pager.setOnPageChangeListener(this.pageListener);

        populateTabs();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void populateTabs() {
        // Rebuilds from scratch, so after this call there is exactly one child per adapter page.
        this.tabsContainer.removeAllViews();
        this.tabCount = viewPager.getAdapter().getCount();

        View tabView;
        for (int i = 0; i < this.tabCount; i++) {
            // A TabViewProvider adapter wins over TabIconProvider. Otherwise the page title is
            // used, and it must be non-null because toString is called on it.
            if (this.viewPager.getAdapter() instanceof TabViewProvider) {
                tabView = ((TabViewProvider) this.viewPager.getAdapter()).getTabView(i);
                addTab(i, tabView);
            } else if (this.viewPager.getAdapter() instanceof TabIconProvider) {
                addIconTab(i, ((TabIconProvider) this.viewPager.getAdapter()).getTabIconResId(i));
            } else {
                String title = this.viewPager.getAdapter().getPageTitle(i).toString();
                addTextTab(i, title);
            }
        }

        // Styles are applied only after all children exist, since updateTabStyles indexes children
        // 0 to tabCount - 1.
        updateTabStyles();

        // A new TabStripLayoutListener is added on every call.
        getViewTreeObserver().addOnGlobalLayoutListener(new TabStripLayoutListener(this));
    }

    private void addTextTab(final int position, String title) {

        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();

        addTab(position, tab);
    }

    private void addIconTab(final int position, int icon) {

        ImageButton iconTab = new ImageButton(getContext());
        iconTab.setImageResource(icon);

        addTab(position, iconTab);
    }

    private void addTab(final int position, View tabView) {
        // Children are inserted at their page position, so child index equals page index for
        // highlightTab, scrollToTab and draw. Padding is set only here, so a new
        // tabPaddingLeftRight takes effect on the next populateTabs.
        tabView.setFocusable(true);
        tabView.setOnClickListener(new TabClickListener(this, position));
        tabView.setPadding(this.tabPaddingLeftRight, 0, this.tabPaddingLeftRight, 0);
        this.tabsContainer.addView(tabView, position, this.shouldExpand
                ? this.expandedTabParams : this.wrapTabParams);
    }

    private void updateTabStyles() {

        for (int i = 0; i < this.tabCount; i++) {

            View v = this.tabsContainer.getChildAt(i);

            // The background is set again on every pass, so a value from setTabBackground shows
            // after the next restyle or populateTabs.
            v.setBackgroundResource(this.tabBackgroundResId);

            if (v instanceof TextView) {

                TextView tab = (TextView) v;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
                // With tabSwitch on, tab 0 starts active and the rest inactive; with it off, all
                // tabs use the active typeface and color. Example: three text tabs with tabSwitch
                // true get textColor, inactiveTextColor, inactiveTextColor.
                tab.setTypeface(this.typeface, this.tabSwitch && i != 0 ? this.inactiveTypefaceStyle : this.activeTypefaceStyle);
                tab.setTextColor(this.tabSwitch && i != 0 ? this.inactiveTextColor : this.textColor);
                if (this.allCaps) {
                    // Before API 14 the text itself is upper-cased with the strip's locale, so the
                    // original casing is lost on those devices.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        tab.setAllCaps(true);
                    } else {
                        tab.setText(tab.getText().toString().toUpperCase(this.locale));
                    }
                }
            } else {
                // Icon buttons and other non-text views show the active tab through their selected
                // state instead of a color.
                v.setSelected(this.tabSwitch && i == 0);
            }
        }

    }

    /**
     * Marks only the given position as active. Unlike updateTabStyles it ignores tabSwitch and
     * leaves size, background and caps alone.
     */
    final void highlightTab(int currentPosition) {
        for (int i = 0; i < this.tabCount; i++) {
            View v = this.tabsContainer.getChildAt(i);
            if (v instanceof TextView) {
                TextView tab = (TextView) v;
                tab.setTextColor(currentPosition == i ? this.textColor : this.inactiveTextColor);
                tab.setTypeface(this.typeface, currentPosition == i ? this.activeTypefaceStyle : this.inactiveTypefaceStyle);
            } else {
                v.setSelected(currentPosition == i);
            }
        }
    }

    final void scrollToTab(int tabPosition, int positionOffset) {

        // With no tabs, getChildAt would return null, so there is nothing to scroll to.
        if (this.tabCount == 0) {
            return;
        }

        int newScrollX = this.tabsContainer.getChildAt(tabPosition).getLeft() + positionOffset;

        // Only the first tab at zero offset scrolls to 0. Every other case leaves scrollOffset
        // pixels of room on the left. Example: a tab whose left edge is 300 px, with scrollOffset
        // 104 px, scrolls to 196.
        if (tabPosition > 0 || positionOffset > 0) {
            newScrollX -= this.scrollOffset;
        }

        if (newScrollX != this.lastScrollX) {
            this.lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }

    }

    @Override
    public void draw(Canvas canvas) {

        // Lines are drawn after the children, so they paint over the tab backgrounds.
        super.draw(canvas);

        // Skipped in layout preview and when no tabs exist, since getChildAt below would return
        // null.
        if (isInEditMode() || this.tabCount == 0) {
            return;
        }

        final int height = getHeight();

        // draw underline
        this.rectPaint.setColor(this.underlineColor);
        // The underline spans the whole tabsContainer width, which can be wider than the visible
        // strip when the tabs scroll.
        canvas.drawRect(0, height - this.underlineHeight,
                this.tabsContainer.getWidth(), height, this.rectPaint);

        // draw indicator line
        this.rectPaint.setColor(this.indicatorColor);

        // default: line below current tab
        View currentTab = this.tabsContainer.getChildAt(this.currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();

        // if there is an offset, start interpolating left and right coordinates
        // between current and next tab
        if (this.positionOffset > 0F && this.currentPosition < this.tabCount - 1) {

            View nextTab = this.tabsContainer.getChildAt(this.currentPosition + 1);
            final float nextTabLeft = nextTab.getLeft();
            final float nextTabRight = nextTab.getRight();

            // Linear blend toward the next tab: with offset 0.25, current tab 0..200 and next tab
            // 200..500, the line runs from 50 to 275.
            lineLeft = (this.positionOffset * nextTabLeft + (1f - this.positionOffset) * lineLeft);
            lineRight = (this.positionOffset * nextTabRight + (1f - this.positionOffset) * lineRight);
        }

        canvas.drawRect(lineLeft, height - this.indicatorHeight,
                lineRight, height, this.rectPaint);

        // draw divider
        this.dividerPaint.setColor(this.dividerColor);
        // One divider sits at the right edge of every tab but the last, inset by dividerPadding at
        // top and bottom.
        for (int i = 0; i < this.tabCount - 1; i++) {
            View tab = this.tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), this.dividerPadding, tab.getRight(),
                    height - this.dividerPadding, this.dividerPaint);
        }
    }

    /**
     * Indicator, underline and divider settings only affect draw, so their setters just
     * invalidate.
     */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    public int getIndicatorColor() {
        return this.indicatorColor;
    }

    /**
     * Takes pixels, like the other size setters here; no dp conversion is applied.
     */
    public void setIndicatorHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public int getIndicatorHeight() {
        return this.indicatorHeight;
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = getResources().getColor(resId);
        invalidate();
    }

    public int getUnderlineColor() {
        return this.underlineColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerColorResource(int resId) {
        this.dividerColor = getResources().getColor(resId);
        invalidate();
    }

    public int getDividerColor() {
        return this.dividerColor;
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    public int getUnderlineHeight() {
        return this.underlineHeight;
    }

    public void setDividerPadding(int dividerPaddingPx) {
        this.dividerPadding = dividerPaddingPx;
        invalidate();
    }

    public int getDividerPadding() {
        return this.dividerPadding;
    }

    /**
     * Read only by scrollToTab, so the new value applies from the next scroll.
     */
    public void setScrollOffset(int scrollOffsetPx) {
        this.scrollOffset = scrollOffsetPx;
        invalidate();
    }

    public int getScrollOffset() {
        return this.scrollOffset;
    }

    /**
     * addTab chooses the layout params, so existing tabs keep theirs until populateTabs runs
     * again.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        requestLayout();
    }

    public boolean getShouldExpand() {
        return this.shouldExpand;
    }

    /**
     * Stored only; it shows the next time updateTabStyles runs, for example through populateTabs
     * or a text setter.
     */
    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

    /**
     * Text setters restyle the existing tabs right away through updateTabStyles.
     */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public int getTextSize() {
        return this.textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles();
    }

    public void setTextColorResource(int resId) {
        this.textColor = getResources().getColor(resId);
        updateTabStyles();
    }

    public int getTextColor() {
        return this.textColor;
    }

    /**
     * The style goes to inactive tabs only; the active style stays bold.
     */
    public void setTypeface(Typeface typeface, int style) {
        this.typeface = typeface;
        this.inactiveTypefaceStyle = style;
        updateTabStyles();
    }

    public void setTabBackground(int resId) {
        this.tabBackgroundResId = resId;
    }

    public int getTabBackground() {
        return this.tabBackgroundResId;
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPaddingLeftRight = paddingPx;
        updateTabStyles();
    }

    public int getTabPaddingLeftRight() {
        return this.tabPaddingLeftRight;
    }

    public void setTabSwitch(boolean tabSwitch) {
        this.tabSwitch = tabSwitch;

        updateTabStyles();
    }

    /**
     * Same effect as setTextColor.
     */
    public void setActivateTextColor(int color) {
        this.textColor = color;

        updateTabStyles();
    }

    public void setDeactivateTextColor(int color) {
        this.inactiveTextColor = color;

        updateTabStyles();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the TabStripSavedState built by onSaveInstanceState; its super state is
        // unwrapped and handed up first.
        TabStripSavedState savedState = (TabStripSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());

        this.currentPosition = savedState.position;
        requestLayout();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        TabStripSavedState savedState = new TabStripSavedState(superState);
        // Only the current position is kept; positionOffset and the scroll position are not.
        savedState.position = this.currentPosition;
        return savedState;
    }
}
