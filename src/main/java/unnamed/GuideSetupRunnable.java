/*
 * Polls once a second until the main fragment has a view whose anchor has been measured, then
 * advances the guide a single time.
 */
package unnamed;

import android.view.View;

import sh.whisper.whipser.R;
import sh.whisper.whipser.main.fragment.MainFragment;
import sh.whisper.whipser.main.fragment.UserGuide;

class GuideSetupRunnable implements Runnable {
    final UserGuideBinder owner;
    final MainFragment fragment;
    final UserGuide guide;

    GuideSetupRunnable(UserGuideBinder owner, MainFragment fragment, UserGuide guide) {
        this.owner = owner;
        this.fragment = fragment;
        this.guide = guide;
    }

    @Override
    public void run() {
        boolean checkAgain = true;
        View view = fragment.getView();
        if(view != null) {
            View anchorView = view.findViewById(R.id.anchor);
            // A zero width or height means layout has not happened yet, so this check counts as
            // not ready.
            boolean hasSize = anchorView.getMeasuredWidth() > 0 && anchorView.getMeasuredHeight() > 0;
            if(hasSize) {
                guide.advance();
                checkAgain = false;
            }
        }

        if(checkAgain) {
            // Reposts itself on the binder's main-thread handler. It keeps retrying every 1000 ms,
            // with no limit, while the view is missing or unmeasured.
            owner.handler.postDelayed(this, 1000);
        }
    }
}
