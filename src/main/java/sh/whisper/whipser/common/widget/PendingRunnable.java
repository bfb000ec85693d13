/*
 * Holds a task queued while the list is scrolling. When the calculator sees the scroll go idle it
 * runs this object, which posts the task to the list's message queue and removes itself from the
 * pending list.
 */
package sh.whisper.whipser.common.widget;

class PendingRunnable implements Runnable {
	
	final Runnable runnable;
	final ScrollResponderAttacher attacher;

    PendingRunnable(ScrollResponderAttacher attacher, Runnable runnable) {
        this.attacher = attacher;
        this.runnable = runnable;
    }
	
	@Override
	public void run() {
		attacher.listView.post(new PostedRunnable(this));
		attacher.pendingRunnables.remove(this);
	}
}
