/*
 * Walks a drawable tree and frees the bitmaps it finds. recycle() picks a branch by concrete type:
 * it recurses into layers, animation frames and a TouchFeedbackDrawable's content, and ends at
 * recycleBitmap() for each bitmap it reaches. recycleDrawable() follows only layers and calls the
 * rounded drawable's own recycle(). Any other type is only logged. After a recycle, those bitmaps
 * can no longer be drawn, so callers must stop drawing the drawables.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import sh.whisper.whipser.common.widget.RoundedBitmapDrawable;

/**
 * Recycles the {@link android.graphics.Bitmap}s held by drawables, descending into layered and animated drawables.
 */
public class BitmapRecycler {
    private static final String TAG = BitmapRecycler.class.getSimpleName();

    /**
     * Walks depth first, so a layer that is itself a LayerDrawable or AnimationDrawable is walked
     * in turn. The first matching instanceof wins, so a subclass of BitmapDrawable never reaches
     * the later branches.
     */
    public static void recycle(Drawable drawable) {
        // Don't recycle null drawables
        if (drawable == null) {
            return;
        }

        if (drawable instanceof BitmapDrawable) {
            recycleBitmap(((BitmapDrawable) drawable).getBitmap());
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            // The layer count is read once, before the loop starts.
            for (int i = 0, n = layerDrawable.getNumberOfLayers(); i < n; i++) {
                // Recycle the layer
                recycle(layerDrawable.getDrawable(i));
            }
        } else if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animDrawable = (AnimationDrawable) drawable;
            for (int i = 0, n = animDrawable.getNumberOfFrames(); i < n; i++) {
                recycle(animDrawable.getFrame(i));
            }
        } else if (drawable instanceof RoundedBitmapDrawable) {
            recycleBitmap(((RoundedBitmapDrawable) drawable).getBitmap());
        }  else if (drawable instanceof TouchFeedbackDrawable) {
            TouchFeedbackDrawable revealDrawable = (TouchFeedbackDrawable) drawable;

            // A reveal drawable holds two things to free: its wrapped content drawable, which may
            // itself be layered, and the separate bitmap it keeps for that content.
            recycle(revealDrawable.getContent());
            recycleBitmap(revealDrawable.getContentBitmap());
        } else {
            // Unmatched types keep their bitmaps, and logging is the only effect.
            Logger.verbose(TAG, String.format("Cannot recycle %s", drawable));
        }
    }

    /**
     * Unlike recycle(), this delegates to RoundedBitmapDrawable.recycle() and ignores plain
     * bitmap and animation drawables.
     */
    public static void recycleDrawable(Drawable drawable) {
        if (drawable == null) {
            return;
        }

        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            for (int i = 0, n = layerDrawable.getNumberOfLayers(); i < n; i++) {
                // Recycle the layer
                recycleDrawable(layerDrawable.getDrawable(i));
            }
        } else if (drawable instanceof RoundedBitmapDrawable) {
            ((RoundedBitmapDrawable) drawable).recycle();
        } else {
            // Bitmap and animation drawables land here too, so their bitmaps stay alive.
            Logger.verbose(TAG, String.format("Cannot recycle %s", drawable));
        }
    }

    /**
     * Checks for null so callers can pass getBitmap() results straight in, including the
     * TouchFeedbackDrawable content bitmap, which may be absent.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
