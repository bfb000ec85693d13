/*
 * Wraps a task that the attacher posts to the list at once because scrolling is already idle.
 * Running it only runs the wrapped task.
 */
package sh.whisper.whipser.common.widget;

/** Fired after scrolling has stopped. */
class DeferredRunnable implements Runnable {

    final Runnable runnable;
    final ScrollResponderAttacher attacher;

    DeferredRunnable(ScrollResponderAttacher attacher, Runnable runnable) {
        this.attacher = attacher;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
