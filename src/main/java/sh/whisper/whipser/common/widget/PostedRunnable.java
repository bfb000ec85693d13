/*
 * Runs the task of the PendingRunnable that posted it, once the list's message queue reaches it.
 */
package sh.whisper.whipser.common.widget;

/** Fired after scrolling has stopped. */
class PostedRunnable implements Runnable {
	
	final PendingRunnable owner;

    PostedRunnable(PendingRunnable owner) {
        this.owner = owner;
    }

	@Override
	public void run() {
		owner.runnable.run();
	}
}
