/*
 * Holds one synchronized JPEG disk cache named "publish_persistent", built from the injected image
 * service's cache manager.
 */
package sh.whisper.whipser.publish.usecase;

import android.graphics.Bitmap;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;

import unnamed.CacheHolder;
import unnamed.DiskCache;

public class ImageManager {
    @Inject
    protected CacheHolder imageService;
    private DiskCache persistentImage;

    /**
     * Injection has to run first, because the cache is built from imageService, which is null
     * until WApplication.inject fills it.
     */
    public ImageManager() {
        WApplication.inject(this);
        persistentImage = imageService.getCacheManager().newBuilder("publish_persistent").setFormat(Bitmap.CompressFormat.JPEG).synchronize().buildDiskCache().build();
    }

    public DiskCache getPersistentImage() {
        return persistentImage;
    }
}
