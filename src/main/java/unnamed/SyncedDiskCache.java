/*
 * WrappedCache over a DiskCache that also forwards getFile; DiskCacheBuilder stores it in the
 * manager's map so callers using the same name share one delegate.
 */
package unnamed;

import java.io.File;

public class SyncedDiskCache extends WrappedCache implements DiskCache {
    @Override
    public ImageCache getDelegate() {
        return getDiskDelegate();
    }

    public SyncedDiskCache(DiskCache delegate) {
        super(delegate);
    }

    @Override
    public File getFile(String url) {
        final DiskCache cache = getDiskDelegate();
        return cache.getFile(url);
    }

    public DiskCache getDiskDelegate() {
        return (DiskCache) super.getDelegate();
    }
}
