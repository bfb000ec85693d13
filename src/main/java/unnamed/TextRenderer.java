/*
 * Renders text bitmaps asynchronously and shares the work between identical requests; everything
 * except the drawing itself runs on the main thread. render answers from the cache at once, or
 * else joins or creates a pending entry whose task runs on the executor. The result handler then
 * calls complete or fail, which move the entry into the expiring map. After maxAge milliseconds
 * CacheEvictor delivers to every waiter in that map, so results that finish close together arrive
 * in one batch.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

public class TextRenderer {

    /**
     * Delay in milliseconds before finished entries are delivered.
     */
    private int maxAge = 100;

    private Executor executor;

    private BitmapCache cache;

    /**
     * Entries whose render is still running, keyed by keyOf.
     */
    final HashMap<String, RenderEntry> pending = new HashMap<String, RenderEntry>();

    /**
     * Finished entries waiting for CacheEvictor to deliver them.
     */
    final HashMap<String, RenderEntry> expiring = new HashMap<String, RenderEntry>();

    /**
     * The evictor that is scheduled while a delivery is pending; null otherwise.
     */
    Runnable pendingCleanup;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TextRenderer(final Executor executor, final BitmapCache cache) {
        this.executor = executor;
        this.cache = cache;
    }

    public RenderRequest render(final RenderKey request, final RenderListener listener) {
        assertMainThread();

        final String requestCacheKey = keyOf(request);

        Bitmap bitmap = cache.get(requestCacheKey);
        if (bitmap != null) {
            final RenderRequest renderRequest = new RenderRequest(this, bitmap, request, null, null);
            // On a cache hit the listener is called before render returns, with skipFade true; the
            // returned request has no listener, so cancelling it does nothing.
            listener.onResult(renderRequest, true);
            return renderRequest;
        } else {
            final RenderRequest pendingRequest = new RenderRequest(this, null, request, requestCacheKey, listener);

            final RenderEntry entry = pending.get(requestCacheKey);
            if (entry != null) {
                // The same key is already rendering, so the request only joins the waiters and no
                // new task starts.
                entry.addWaiter(pendingRequest);
            } else {
                CancelFlag holder = new CancelFlag();
                final RenderEntry newEntry = new RenderEntry(this, new CancelHandle(request, holder), pendingRequest);

                final RenderTask task = new RenderTask(this, request);
                // The continuation receives the UI thread executor, so complete and fail change
                // the maps on the main thread, as render does.
                Result.call(task, executor).continueWith(new RenderResultHandler(this, requestCacheKey, holder), Result.UI_THREAD_EXECUTOR);
                pending.put(requestCacheKey, newEntry);
            }

            return pendingRequest;
        }
    }

    void fail(final String cacheKey, final Exception e) {
        final RenderEntry entry = pending.remove(cacheKey);
        if (entry != null) {
            entry.setError(e);
            scheduleExpiry(cacheKey, entry);
        }
    }

    void complete(final String cacheKey, final Bitmap result) {
        // The bitmap is cached first, even when every waiter has cancelled, so later requests for
        // the key hit the cache.
        cache.put(cacheKey, result);

        final RenderEntry entry = pending.remove(cacheKey);

        if (entry != null) {
            entry.setBitmap(result);
            scheduleExpiry(cacheKey, entry);
        } else if (cache.get(cacheKey) != result) {
            // No waiters remain and the cache did not keep the bitmap, so it is recycled.
            BitmapRecycler.recycleBitmap(result);
        }
    }

    private void scheduleExpiry(final String cacheKey, final RenderEntry entry) {
        expiring.put(cacheKey, entry);
        if (pendingCleanup == null) {
            pendingCleanup = new CacheEvictor(this);
        }
        // Posting the same runnable again does not remove earlier posts, so it can run more than
        // once; each run delivers whatever is in expiring at that moment.
        mainHandler.postDelayed(pendingCleanup, maxAge);
    }

    private String keyOf(final RenderKey textStyleElement) {
        // The key is "#W" and the width, "#H" and the height, "#F" and the style code, then the
        // text; for example, width 720, height 0, style 2 and text hi give #W720#H0#F2hi.
        final StringBuilder key = new StringBuilder(textStyleElement.text.length() + 15);
        key.append("#W").append(textStyleElement.width);
        key.append("#H").append(textStyleElement.height);
        key.append("#F").append(textStyleElement.fontType);
        key.append(textStyleElement.text);
        return key.toString();
    }

    private void assertMainThread() {
        // Comparing loopers makes calls from background threads fail at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("TextRender must be invoked from the main thread.");
        }
    }
}
