/*
 * Handle that TextRenderer.render returns for one caller. It carries the key, the eventual bitmap
 * and the listener, and cancel detaches it from the shared render. Requests served from the cache
 * have a null listener and cache key, so cancel does nothing for them.
 */
package unnamed;

import android.graphics.Bitmap;

public class RenderRequest {

    final TextRenderer renderer;

    Bitmap bitmap;

    private final RenderKey request;

    final RenderListener listener;

    private final String cacheKey;

    public RenderRequest(final TextRenderer renderer, final Bitmap bitmap,
                         final RenderKey request, final String cacheKey, final RenderListener listener) {

        this.renderer = renderer;
        this.bitmap = bitmap;
        this.request = request;
        this.cacheKey = cacheKey;
        this.listener = listener;
    }

    public void cancel() {
        if (listener != null) {
            // Looks first among renders still running, then among finished ones awaiting delivery;
            // removing the last waiter drops the entry so CacheEvictor never reaches it.
            RenderEntry entry = renderer.pending.get(cacheKey);

            if (entry != null) {
                boolean cancelled = entry.removeWaiter(this);

                if (cancelled) {
                    // Once the pending entry is gone, a later complete or fail for this key finds
                    // no entry.
                    renderer.pending.remove(cacheKey);
                }
            } else {
                entry = renderer.expiring.get(cacheKey);

                if (entry != null) {
                    boolean cancelled = entry.removeWaiter(this);

                    if (cancelled) {
                        renderer.expiring.remove(cacheKey);
                    }
                }
            }
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public RenderKey getRequest() {
        return request;
    }
}
