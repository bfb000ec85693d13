/*
 * Runs on the main looper after a delay and hands every finished render entry to its waiting
 * requests. It then empties the expiring map and clears the scheduled reference, so the next
 * completion schedules a fresh run.
 */
package unnamed;

class CacheEvictor implements Runnable {

    final TextRenderer renderer;

    CacheEvictor(final TextRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void run() {
        for (RenderEntry entry : renderer.expiring.values()) {
            for (RenderRequest pending : entry.waiters) {
                final RenderListener listener = pending.listener;
                if (listener != null) {
                    // An entry carries either the bitmap set by complete or the error set by fail;
                    // each waiter receives the shared bitmap with skipFade false.
                    if (entry.getBitmap() != null) {
                        pending.bitmap = entry.getBitmap();
                        listener.onResult(pending, false);
                    } else {
                        Exception e = entry.getError();
                        listener.onError(e);
                    }
                }
            }
        }
        renderer.expiring.clear();
        renderer.pendingCleanup = null;
    }
}
