/*
 * Wraps a DiskBitmapCache with size accounting. An access-ordered LinkedHashMap tracks each
 * entry's file length alongside a running total. trimToSize deletes entries from the least
 * recently used end until the total is within maxSize. The constructor fills the map from files
 * already in the directory, oldest modification first. putBitmap and getBitmap share the instance
 * lock, which keeps the map and the total consistent.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A disk bitmap cache that keeps its files under a total number of bytes: when a put goes past
 * the limit, the least recently used files are deleted.
 */
public class LimitedDiskBitmapCache extends BaseImageCache {

    private final DiskBitmapCache disk;
    private final long maxSize;
    /** File sizes by url, least recently used first. */
    private final LinkedHashMap<String, Long> sizes = new LinkedHashMap<String, Long>(16, 0.75f, true);
    /**
     * The sum of all lengths in sizes; every change to the map adjusts it by the same amount.
     */
    private long size;

    public LimitedDiskBitmapCache(File directory, long maxSize, Bitmap.CompressFormat format) {
        this.disk = DiskBitmapCache.create(directory, format);
        this.maxSize = maxSize;
        // Files left by an earlier run count too, oldest first.
        File[] files = directory.listFiles();
        if (files != null) {
            // Sorting by modification time makes insertion order follow age, so the oldest files
            // are trimmed first.
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    return Long.compare(a.lastModified(), b.lastModified());
                }
            });
            for (File file : files) {
                sizes.put(file.getName(), file.length());
                size += file.length();
            }
        }
        // Trims right away in case the files already there exceed a smaller limit.
        trimToSize();
    }

    @Override
    public synchronized void putBitmap(String url, Bitmap bitmap) {
        disk.putBitmap(url, bitmap);
        // The length is read back from the written file because the compressed size is only known
        // after writing.
        long length = disk.getFile(url).length();
        Long previous = sizes.put(url, length);
        // Replacing an entry counts only the difference: an old entry of 300 bytes replaced by one
        // of 500 adds 200.
        size += length - (previous != null ? previous : 0);
        trimToSize();
    }

    @Override
    public Bitmap getBitmap(String url, int width, int height) {
        synchronized (this) {
            // The lookup marks the entry as the most recently used.
            if (sizes.get(url) == null) {
                return null;
            }
        }
        // Decoding runs outside the lock so that slow reads do not block puts.
        return disk.getBitmap(url, width, height);
    }

    private void trimToSize() {
        Iterator<Map.Entry<String, Long>> it = sizes.entrySet().iterator();
        // Stops once the total is under the limit or the map is empty. A single file larger than
        // maxSize therefore empties the cache, its own entry included.
        while (size > maxSize && it.hasNext()) {
            Map.Entry<String, Long> eldest = it.next();
            disk.getFile(eldest.getKey()).delete();
            size -= eldest.getValue();
            it.remove();
        }
    }
}
