/*
 * Polls on the overlay activity's decor view until it has a window token, then adds the overlay
 * root to the window; each failed check posts itself to the view's queue again.
 */
package sh.whisper.whipser.common.widget;

import android.view.View;

class AttachChecker implements Runnable {

    final WindowOverlay owner;

    AttachChecker(WindowOverlay owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        // destroy nulls the owner's activity, so this must return before getDecorView touches it.
        if (owner.isDestroyed())
            return;
        else if (getDecorView().getWindowToken() != null) {
            owner.addToWindow(owner.rootView);
        } else
            scheduleCheck();
    }

    public void scheduleCheck() {
        getDecorView().post(this);
    }

    public void cancelCheck() {
        getDecorView().removeCallbacks(this);
    }

    private View getDecorView() {
        return owner.activity.getWindow().getDecorView();
    }

}
