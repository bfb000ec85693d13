/*
 * Performs the splash hand-off. It picks the next activity from the target, starts it with a fade
 * through the splash activity, then finishes the splash. SplashActivity.launch runs it either at
 * once or later from the decor view's message queue.
 */
package sh.whisper.whipser.splash.activity;

import sh.whisper.whipser.guide.activity.GuideActivity;
import sh.whisper.whipser.main.activity.MainActivity;

import unnamed.Logger;

class NavigateRunnable implements Runnable {
    final SplashActivity activity;
    private final LaunchTarget target;


    NavigateRunnable(SplashActivity activity, LaunchTarget target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void run() {
        // A null target would throw NullPointerException here, because a switch on an enum
        // dereferences it.
        switch (target) {
            case ToFeed:
                Logger.debug(SplashActivity.class.getName(), "To Feed");
                activity.startActivityWithFade(MainActivity.class);
                break;
            case ToGuide:
                Logger.debug(SplashActivity.class.getName(), "To Guide");
                activity.startActivityWithFade(GuideActivity.class);
                break;
        }

        // Finish runs after either branch, so the splash leaves the back stack whichever screen
        // was opened.
        activity.finish();
    }
}
