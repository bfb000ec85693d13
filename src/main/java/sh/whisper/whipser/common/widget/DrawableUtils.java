/*
 * Turns bitmaps and drawables into RoundedDrawable subclasses so they can be drawn with rounded
 * corners. wrapDrawable picks the wrapper by drawable type and falls back to rasterizing anything
 * else into a new bitmap.
 */
package sh.whisper.whipser.common.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import unnamed.Logger;

public class DrawableUtils {

    private static final String TAG = DrawableUtils.class.getSimpleName();

    public static RoundedBitmapDrawable wrapBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            return new RoundedBitmapDrawable(bitmap, false);
        } else {
            return null;
        }
    }

    public static Drawable wrapDrawable(Drawable drawable) {
        // Null and already rounded drawables are returned unchanged.
        if (drawable != null && !(drawable instanceof RoundedDrawable)) {
            if (drawable instanceof ColorDrawable) {
                drawable = new ColorPainter(((ColorDrawable) drawable).getColor());
            } else if (drawable instanceof LayerDrawable) {
                // Layers are wrapped one by one inside the same LayerDrawable, which is itself
                // returned.
                LayerDrawable layer = (LayerDrawable) drawable;
                int length = layer.getNumberOfLayers();
                for (int i = 0; i < length; i++) {
                    Drawable child = layer.getDrawable(i);
                    int id = layer.getId(i);
                    layer.setDrawableByLayerId(id, wrapDrawable(child));
                }
            } else if (drawable instanceof BitmapDrawable) {
                // The bitmap stays shared with the BitmapDrawable, so the wrapper must not recycle
                // it. A bitmap rasterized below is owned by the wrapper and may be recycled.
                drawable = new RoundedBitmapDrawable(((BitmapDrawable) drawable).getBitmap(), false);
            } else {
                Bitmap bitmap = drawableToBitmap(drawable);
                if (bitmap != null) {
                    drawable = new RoundedBitmapDrawable(bitmap, true);
                } else {
                    // On failure the original drawable is returned.
                    Logger.warning(TAG, "Failed to create bitmap from drawable!");
                }
            }
        }
        return drawable;
    }

    private static Bitmap drawableToBitmap(Drawable drawable) {
        // Intrinsic sizes of -1 (no size) or small values are raised to 2, so a drawable with no
        // intrinsic size becomes a 2x2 bitmap.
        int width = Math.max(drawable.getIntrinsicWidth(), 2);
        int height = Math.max(drawable.getIntrinsicHeight(), 2);
        Bitmap bitmap = null;
        try {
            // ARGB_8888 keeps the alpha channel, so transparent areas of the source stay transparent.
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception yields null, so the caller keeps the original drawable.
            bitmap = null;
        }
        return bitmap;
    }
}
