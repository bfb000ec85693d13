/*
 * Image cache that stores each bitmap as a file named by its key in one directory, compressed at
 * quality 90 in the chosen format, and decodes it back through ImageDecoder; getFile returns that
 * same path.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class DiskBitmapCache extends BaseImageCache implements DiskCache {

    private final File directory;
    private Bitmap.CompressFormat format;

    private DiskBitmapCache(File directory, Bitmap.CompressFormat format) {
        this.directory = directory;
        this.format = format;
    }

    public static DiskBitmapCache create(File directory, Bitmap.CompressFormat format) {
        // If the directory cannot be made, writes fail silently through the caught
        // FileNotFoundException and reads return null.
        directory.mkdirs();
        return new DiskBitmapCache(directory, format);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        File file = new File(directory, url);
        FileOutputStream fos = null;

        try {
            // Append is off, so a file already stored under the key is replaced.
            fos = new FileOutputStream(file, /** append */ false);
            bitmap.compress(format, 90, fos);
        } catch (FileNotFoundException e) {
            // ignore
        } finally {
            IoUtils.closeQuietly(fos);
        }
    }

    @Override
    public Bitmap getBitmap(String url, int width, int height) {
        File file = new File(directory, url);
        Bitmap bitmap = null;
        if (file.exists() && file.isFile()) {
            // Scaling applies only when both sizes are positive; a 0 or negative value loads the
            // image at full size.
            if (width > 0 && height > 0)
                bitmap = ImageDecoder.loadScaledImage(file.toString(), ImageLoaders.stringLoader, width, height);
            else
                bitmap = ImageDecoder.loadImage(file.toString(), ImageLoaders.stringLoader);
        }
        return bitmap;
    }

    @Override
    public File getFile(String url) {
        return new File(directory, url);
    }
}
