/*
 * Holds a synchronized disk cache named "create_persistent", built once per instance from the
 * injected holder's cache manager.
 */
package sh.whisper.whipser.create.usecase;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;

import unnamed.CacheHolder;
import unnamed.DiskCache;

public class ImageManager {

    @Inject
    protected CacheHolder imageService;

    private DiskCache persistentImage;

    public ImageManager() {
        // Injection must come first because the next line reads imageService.
        WApplication.inject(this);
        persistentImage = imageService.getCacheManager().newBuilder("create_persistent").synchronize().buildDiskCache().build();
    }
}
