/*
 * Sizing math for images plus thin wrappers over a Loader. computeSampleSize picks a power-of-two
 * subsampling, and computeScale gives a cover scale. loadScaledImage decodes through the loader,
 * then shrinks the bitmap so it just covers the target.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Decodes images through a {@link Loader}, sized for a target area.
 */
public class ImageDecoder {

    /**
     * Largest power of two that keeps the sampled image at least as large as the requested size.
     */
    public static int computeSampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sampleSize = 1;
        // Example: a 4000x3000 image asked for at 1000x700 doubles to 2 (2000x1500 fits), then to
        // 4 (1000x750 fits), and stops because 500 < 1000, so the result is 4.
        while (width / (sampleSize * 2) >= reqWidth && height / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Scale that makes an image of the given size cover the target area.
     */
    public static float computeScale(int width, int height, int targetWidth, int targetHeight) {
        // The larger ratio is used so that both sides reach the target. For 1000x750 into 500x500
        // the scale is max(0.5, 0.667) = 0.667, giving 667x500.
        return Math.max((float) targetWidth / width, (float) targetHeight / height);
    }

    public static <T> Bitmap loadImage(T source, Loader<T> loader) {
        return loader.decode(source);
    }

    /**
     * Decodes with sampling, then scales down to the smallest size that still covers width x height.
     */
    public static <T> Bitmap loadScaledImage(T source, Loader<T> loader, int width, int height) {
        Bitmap bitmap = loader.decode(source, width, height);
        if (bitmap != null) {
            float scale = computeScale(bitmap.getWidth(), bitmap.getHeight(), width, height);
            // Only shrinks: a bitmap already at or below the needed size is returned as decoded
            // and is not enlarged.
            if (scale < 1f) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
                // createScaledBitmap may return the same bitmap, and recycling it in that case
                // would destroy the result.
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
        }
        return bitmap;
    }
}
