/*
 * Checks that a size-limited ImageCache built through CacheManager evicts the least recently used
 * file, where a read counts as a use, once the total passes the limit.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheEvictionTest {

    @Test
    public void sizeLimitedCacheDeletesLeastRecentlyUsedFilePastItsLimit() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // The limit is counted in files of this size. If fileSize is 1000, the limit is 2500, so
        // writing "c" brings the total to 3000 and one file must go.
        long fileSize = out.size();

        // Room for two files, not three.
        ImageCache cache = new CacheManager(context).newBuilder("eviction").withMaxSize(fileSize * 5 / 2).build();
        cache.putBitmap("a", bitmap);
        cache.putBitmap("b", bitmap);
        assertNotNull(cache.getBitmap("a", 0, 0));   // "a" is now used more recently than "b"
        cache.putBitmap("c", bitmap);

        File dir = new File(context.getCacheDir(), "eviction");
        assertTrue(new File(dir, "a").exists());
        assertFalse(new File(dir, "b").exists());
        assertTrue(new File(dir, "c").exists());
        // The evicted key misses through getBitmap too, not only on disk.
        assertNull(cache.getBitmap("b", 0, 0));
    }
}
