/*
 * Posted task that hides its overlay, then clears the overlay's pending auto-hide reference.
 */
package sh.whisper.whipser.common.widget;

class DelayedHideRunnable implements Runnable {
    final WindowOverlay owner;

    DelayedHideRunnable(WindowOverlay owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.hide();
        owner.hideRunnable = null;
    }
}
