/*
 * Groups every request waiting on one running render with the same cache key, and later carries
 * that render's bitmap or error to CacheEvictor. Removing the last waiter cancels the task through
 * its CancelHandle.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.LinkedList;

class RenderEntry {

    private final CancelHandle pendingRequest;

    final TextRenderer owner;

    final LinkedList<RenderRequest> waiters;

    private Bitmap bitmap;

    private Exception error;

    RenderEntry(final TextRenderer owner, final CancelHandle pendingRequest, final RenderRequest waiter) {
        super();
        this.owner = owner;
        waiters = new LinkedList<RenderRequest>();
        this.pendingRequest = pendingRequest;
        // The request that started the render is the first waiter.
        waiters.add(waiter);
    }

    public void addWaiter(final RenderRequest waiter) {
        waiters.add(waiter);
    }

    /**
     * 移除等待器，并cancel async task 若请求队列中有效的请求数为0,且执行cancel，返回true;
     */
    public boolean removeWaiter(final RenderRequest waiter) {
        boolean cancelled = false;
        waiters.remove(waiter);
        // When the list becomes empty, the task is cancelled and true tells the caller to drop
        // this entry from its map.
        if (waiters.size() == 0) { //最后一个请求
            pendingRequest.cancel();
            cancelled = true;
        }
        return cancelled;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Exception getError() {
        return error;
    }

    public void setError(Exception error) {
        this.error = error;
    }
}
