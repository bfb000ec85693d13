/*
 * Callback for render results; skipFade is true when the bitmap came straight from the cache.
 */
package unnamed;

public interface RenderListener {
    void onResult(RenderRequest request, boolean skipFade);

    void onError(Exception exception);
}
