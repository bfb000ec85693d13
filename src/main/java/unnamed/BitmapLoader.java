/*
 * Fetches an image from a Uri through Picasso, scaled to fit inside a maximum width and height,
 * and can re-encode it as JPEG bytes at quality 100. A failed load is printed and gives null,
 * which loadJpegBytes passes on instead of encoding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapLoader {

    public static Bitmap loadBitmap(Context context, Uri uri, int maxWidth, int maxHeight) {
        Bitmap bitmap = null;
        try {
            // get() loads synchronously. With centerInside, a 400x200 source and limits of 100x100
            // come out as 100x50.
            bitmap = Picasso.with(context).load(uri).resize(maxWidth, maxHeight).centerInside().get();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static byte[] loadJpegBytes(Context context, Uri uri, int maxWidth, int maxHeight) {
        Bitmap bitmap = loadBitmap(context, uri, maxWidth, maxHeight);
        if (bitmap != null) {
            return toJpegBytes(bitmap);
        }
        return null;
    }

    private static byte[] toJpegBytes(Bitmap bitmap) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        return os.toByteArray();
    }

}
