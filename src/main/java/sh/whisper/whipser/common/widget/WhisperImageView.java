/*
 * Image view that loads from a URL, either directly or after showing a solid color derived from
 * the URL and deferring the load to a posted task, and reports load starts and set drawables to a
 * listener. Its measuring keeps exact specs and otherwise sizes each axis from the other axis's
 * bound, which gives a square when only one side is constrained.
 */
package sh.whisper.whipser.common.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import unnamed.Md5Util;
import unnamed.ObjectUtils;

public class WhisperImageView extends RoundedImageView {
    private String imageUrl;

    private boolean showPlaceholder;

    private Runnable delayedLoader = new WhisperImageRunnable(this);

    LoadImageListener loadImageListener;

    public WhisperImageView(Context context) {
        this(context, null);
    }

    public WhisperImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhisperImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadImageListener(LoadImageListener loadImageListener) {
        this.loadImageListener = loadImageListener;
    }

    public void setHeight(int height) {
        final ViewGroup.LayoutParams lp = getLayoutParams();
        // A relayout is requested only when layout params exist and their height differs; without
        // params nothing happens.
        if (lp != null && lp.height != height) {
            lp.height = height;
            requestLayout();
        }
    }

    public void setImageUrl(String aUrl, boolean withPlaceholder) {
        final boolean urlChanged = !ObjectUtils.equalsNullSafe(this.imageUrl, aUrl);
        // The placeholder flag alone counts as a change only when the new URL is non-null.
        final boolean placeholderChanged = aUrl != null && !ObjectUtils.equalsNullSafe(this.showPlaceholder, withPlaceholder);
        this.imageUrl = aUrl;
        this.showPlaceholder = withPlaceholder;
        if (urlChanged || placeholderChanged) {
            // Drops any loader task queued by an earlier call before a new one is scheduled.
            removeCallbacks(delayedLoader);
            // The listener learns whether the URL itself changed or only the placeholder setting.
            if (loadImageListener != null)
                loadImageListener.onLoadStart(urlChanged);
            if (withPlaceholder) {
                // With a placeholder, the URL's color is set right away and the load is left to
                // the posted task instead of the direct setImageUrl call.
                cancelImageRequest();
                setImageDrawable(new ColorDrawable(colorFromUrl(aUrl)));
                post(delayedLoader);
            } else {
                setImageUrl(aUrl);
            }
        }
    }

    private static int colorFromUrl(String url) {
        // A null URL yields -1, which as an ARGB int is opaque white.
        if (url == null)
            return -1;
        byte[] md5 = Md5Util.md5Bytes(url);
        // Packs the first four MD5 bytes, low byte first, into one int whose top byte becomes
        // alpha; bytes are signed, so e.g. 1, 0, 0, -128 gives 1 + (-128 << 24) = 0x80000001.
        return md5[0] + (md5[1] << 8) + (md5[2] << 16) + (md5[3] << 24);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Any non-null drawable counts as loaded, including the placeholder color that setImageUrl
        // sets.
        if (loadImageListener != null && drawable != null)
            loadImageListener.onImageLoaded();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        final int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        final int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        final int minW = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final int minH = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        final int fixedH = fixedSizeFor(heightSpecSize, heightSpecMode);
        final int fixedW = fixedSizeFor(widthSpecSize, widthSpecMode);

        int w, h;
        w = resolveMeasuredSize(minW, fixedH, widthSpecSize, widthSpecMode);
        h = resolveMeasuredSize(minH, fixedW, heightSpecSize, heightSpecMode);
        setMeasuredDimension(w, h);
    }

    private int fixedSizeFor(int sizeSpec, int mode) {
        int size = -1;
        switch (mode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                size = sizeSpec;
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }
        return size;
    }

    /**
     * Exact specs win; unspecified takes the other axis's bound if there is one, otherwise the
     * suggested minimum; at-most takes the smaller of that bound and its own limit. E.g. width
     * EXACTLY 300 with height AT_MOST 500 gives 300x300.
     */
    private int resolveMeasuredSize(int min, int fix, int spec, int mode) {
        int result = min;
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = spec;
                break;
            case MeasureSpec.UNSPECIFIED:
                if (fix != -1)
                    result = fix;
                break;
            case MeasureSpec.AT_MOST:
                if (fix != -1)
                    result = Math.min(fix, spec);
                else
                    result = spec;
                break;
        }
        return result;
    }
}
