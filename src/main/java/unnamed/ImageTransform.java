/*
 * Bitmap helpers for image editing. cropAndScale maps a crop rectangle from displayed coordinates
 * back to source pixels and draws that area into a new bitmap of the requested size. scaleAndBlur
 * makes a mutable copy, quartered in size if asked, and applies a separable box blur to it. The
 * blur runs through blurLine on an int pixel array, rows first and then columns.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Bitmap operations of the create and publish flows.
 */
public class ImageTransform {

    /**
     * Cuts the part of src that cropRect covers, where cropRect is given in the coordinates of src
     * shown at convertedWidth by convertedHeight, and draws it at width by height.
     */
    public static Bitmap cropAndScale(Bitmap src, int convertedWidth, int convertedHeight, Rect cropRect, int width, int height) {
        float sx = src.getWidth() / (float) convertedWidth;
        float sy = src.getHeight() / (float) convertedHeight;
        // Example: a 2000x1000 source shown at 1000x500 gives sx = sy = 2, so the crop
        // (100,50,600,450) reads source pixels (200,100,1200,900).
        Rect from = new Rect(Math.round(cropRect.left * sx), Math.round(cropRect.top * sy),
                Math.round(cropRect.right * sx), Math.round(cropRect.bottom * sy));
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The filter flag gives smoothed sampling when the cut area is stretched or shrunk to
        // width x height.
        new Canvas(out).drawBitmap(src, from, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /**
     * A blurred copy of src (a box blur of the given radius, in src pixels); scaleDown blurs a copy
     * at a quarter of the size, which is faster and smoother. src is left as it is.
     */
    public static Bitmap scaleAndBlur(Bitmap src, int radius, boolean scaleDown) {
        int factor = scaleDown ? 4 : 1;
        int w = Math.max(1, src.getWidth() / factor);
        int h = Math.max(1, src.getHeight() / factor);
        // copy makes the bitmap mutable so that setPixels below works, and Math.max(1, ...) keeps
        // tiny sources from scaling to zero size.
        Bitmap out = Bitmap.createScaledBitmap(src, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        // The radius shrinks with the image so the blur covers the same visible area, and it never
        // drops below 1.
        int r = Math.max(1, radius / factor);
        int[] pixels = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            blurLine(pixels, y * w, 1, w, r);
        }
        // The column pass runs on the pixels the row pass already blurred, so the two passes
        // together give a square box blur.
        for (int x = 0; x < w; x++) {
            blurLine(pixels, x, w, h, r);
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Averages each of count pixels, step apart from start, with its neighbours within r.
     */
    private static void blurLine(int[] pixels, int start, int step, int count, int r) {
        // Works on a copy of the line so that every average uses the unblurred neighbours and not
        // pixels already overwritten.
        int[] line = new int[count];
        for (int i = 0; i < count; i++) {
            line[i] = pixels[start + i * step];
        }
        for (int i = 0; i < count; i++) {
            // Near the edges the window is clipped and n shrinks; for example, i = 0 with r = 2
            // averages 3 pixels.
            int from = Math.max(0, i - r);
            int to = Math.min(count - 1, i + r);
            int a = 0, red = 0, g = 0, b = 0;
            for (int j = from; j <= to; j++) {
                int c = line[j];
                // >>> treats alpha as unsigned, so an opaque pixel adds 255 and not a negative
                // value.
                a += c >>> 24;
                red += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            int n = to - from + 1;
            pixels[start + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
        }
    }
}
