/*
 * Image view that keeps per-corner radii and pushes them into its image and background drawables,
 * reaching into LayerDrawable layers recursively. Every image and background setter wraps its
 * input through DrawableUtils, applies the radii and hands the result to the superclass. The view
 * itself stays on FIT_XY, and scale-type requests go to the wrapped drawables. The wrapped
 * drawables are kept in fields so radii and scale type can be applied again later.
 * onDetachedFromWindow also uses these fields to clear the drawables and pass them to
 * BitmapRecycler.
 */
package sh.whisper.whipser.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import sh.whisper.whipser.R;

import unnamed.BitmapRecycler;
import unnamed.Logger;

public class RoundedImageView extends NetworkImageView {

    private int imageResId;
    private float topLeftRadius = 0;
    private float topRightRadius = 0;
    private float bottomRightRadius = 0;
    private float bottomLeftRadius = 0;
    private Drawable imageDrawable;
    private Drawable backgroundDrawable;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        try {
            // The single riv_corner_radius value is the fallback for any corner without its own
            // radius; all default to 0.
            int borderRadius = ta.getDimensionPixelSize(R.styleable.RoundedImageView_riv_corner_radius, 0);
            this.topLeftRadius = ta.getDimensionPixelSize(R.styleable.RoundedImageView_riv_corner_top_left_radius, borderRadius);
            this.topRightRadius = ta.getDimensionPixelSize(R.styleable.RoundedImageView_riv_corner_top_right_radius, borderRadius);
            this.bottomRightRadius = ta.getDimensionPixelSize(R.styleable.RoundedImageView_riv_corner_bottom_right_radius, borderRadius);
            this.bottomLeftRadius = ta.getDimensionPixelSize(R.styleable.RoundedImageView_riv_corner_bottom_left_radius, borderRadius);

            // always use FIT_XY as the scale type of the view itself
            super.setScaleType(ImageView.ScaleType.FIT_XY);
        } finally {
            ta.recycle();
        }

        // Drawables set while the superclass constructor ran got radii before they were read from
        // attributes, so the radii are applied again here.
        updateCornerRadii();
    }

    public void setDrawableRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {

        // Skips the work, including the redraw, when all four radii are unchanged. Arguments go
        // clockwise from the top left, the order applyCornerRadii passes on.
        if (this.topLeftRadius != topLeft || this.topRightRadius != topRight
                || this.bottomRightRadius != bottomRight || this.bottomLeftRadius != bottomLeft) {

            this.topLeftRadius = topLeft;
            this.topRightRadius = topRight;

            this.bottomRightRadius = bottomRight;
            this.bottomLeftRadius = bottomLeft;

            updateCornerRadii();
            invalidate();
        }
    }

    @Override
    public void setImageResource(int resId) {
        this.imageResId = resId;
        // imageResId holds the last resource id; setImageBitmap sets it to 0.
        this.imageDrawable = loadDrawable(this.imageResId);

        applyCornerRadii(this.imageDrawable);
        // The superclass method is called directly because this class's own setImageDrawable would
        // pass the drawable through wrapDrawable again.
        super.setImageDrawable(imageDrawable);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.imageResId = 0;
        this.imageDrawable = DrawableUtils.wrapBitmap(bitmap);

        applyCornerRadii(imageDrawable);
        super.setImageDrawable(imageDrawable);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        this.backgroundDrawable = DrawableUtils.wrapDrawable(drawable);

        applyCornerRadii(this.backgroundDrawable);
        super.setBackgroundDrawable(this.backgroundDrawable);
    }

    @Override
    public void setBackground(Drawable drawable) {
        // Routes the newer API through setBackgroundDrawable so both paths are wrapped and
        // rounded.
        setBackgroundDrawable(drawable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        this.imageDrawable = DrawableUtils.wrapDrawable(drawable);

        applyCornerRadii(this.imageDrawable);
        super.setImageDrawable(this.imageDrawable);
    }

    /**
     * The view itself keeps FIT_XY. Only RoundedBitmapDrawable instances, including those nested
     * in layers, take the new type.
     */
    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        applyScaleType(this.imageDrawable, scaleType);
        applyScaleType(this.backgroundDrawable, scaleType);
    }

    private void applyScaleType(Drawable drawable, ImageView.ScaleType scaleType) {
        if (null != drawable) {
            // Only RoundedBitmapDrawable takes a scale type; other drawables are left as they are,
            // and layers are searched recursively.
            if (drawable instanceof RoundedBitmapDrawable) {
                ((RoundedBitmapDrawable) drawable).withScaleType(scaleType);
            } else if (drawable instanceof LayerDrawable) {
                LayerDrawable ld = (LayerDrawable) drawable;
                for (int i = 0, layers = ld.getNumberOfLayers(); i < layers; i++) {
                    applyScaleType(ld.getDrawable(i), scaleType);
                }
            }
        }
    }

    private void updateCornerRadii() {
        if (null != this.imageDrawable) {
            applyCornerRadii(this.imageDrawable);
        }

        if (null != this.backgroundDrawable) {
            applyCornerRadii(this.backgroundDrawable);
        }
    }

    private void applyCornerRadii(Drawable drawable) {
        if (null != drawable) {
            // The array order is top left, top right, bottom right, bottom left.
            if (drawable instanceof RoundedDrawable) {
                ((RoundedDrawable) drawable).setRadius(new float[]{this.topLeftRadius, this.topRightRadius, this.bottomRightRadius, this.bottomLeftRadius});
            } else if (drawable instanceof LayerDrawable) {
                LayerDrawable ld = (LayerDrawable) drawable;
                for (int i = 0, layers = ld.getNumberOfLayers(); i < layers; i++) {
                    applyCornerRadii(ld.getDrawable(i));
                }
            }
        }
    }

    private Drawable loadDrawable(int resId) {
        Drawable drawable = null;

        Resources resources = getResources();
        if (null != resources) {
            try {
                // Id 0 loads nothing, and a failed lookup is logged. Both leave the drawable null,
                // and it still goes through wrapDrawable.
                if (0 != resId) {
                    drawable = resources.getDrawable(resId);
                }
            } catch (Exception e) {
                Logger.infoWithError(RoundedImageView.class.getSimpleName(), "Unable to find resource: " + resId, e);
            }

            drawable = DrawableUtils.wrapDrawable(drawable);
        }

        return drawable;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (null != this.backgroundDrawable) {
            Drawable background = this.backgroundDrawable;
            // The background is taken off the view before it goes to BitmapRecycler, so the view
            // no longer holds it. The field is cleared afterwards because setBackground(null)
            // assigns it again through the override.
            setBackground(null);
            BitmapRecycler.recycleDrawable(background);
            this.backgroundDrawable = null;
        }

        if (null != this.imageDrawable) {
            Drawable image = this.imageDrawable;
            // Same order for the image: remove it from the view, hand it to BitmapRecycler, then
            // clear the field that setImageDrawable(null) reassigned.
            setImageDrawable(null);
            BitmapRecycler.recycleDrawable(image);

            this.imageDrawable = null;
        }
    }
}
