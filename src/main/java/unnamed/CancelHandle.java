/*
 * Wraps the cancel flag of one render task so RenderEntry can set it once no request waits.
 */
package unnamed;

class CancelHandle {

    private final RenderKey request;

    private final CancelFlag handle;

    CancelHandle(final RenderKey request, final CancelFlag handle) {
        this.request = request;
        this.handle = handle;
    }

    public void cancel() {
        handle.setCancelled(true);
    }
}
