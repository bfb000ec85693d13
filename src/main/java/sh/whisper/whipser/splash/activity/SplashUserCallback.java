/*
 * Receives the current-user load result and decides where the splash goes. A fault is logged and
 * reported to the activity. A completed result with a user registers that user with the
 * application and launches the feed, while a null user launches the guide.
 */
package sh.whisper.whipser.splash.activity;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.user.model.User;

import unnamed.Continuation;
import unnamed.Logger;
import unnamed.Result;

class SplashUserCallback implements Continuation<User, Void> {
    final SplashActivity activity;
    final long startTime;

    SplashUserCallback(SplashActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    @Override
    public Void then(Result<User> input) {
        if (input.isFaulted()) {
            Logger.debugWithError(SplashActivity.class.getName(), "get current user error", input.getError());
            activity.onUserLoadFailed();
        } else if (input.isCompleted()) {
            User u = input.getResult();
            if (u != null) {
                WApplication.getInstance().onUserChanged(u);
            }

            // Pads the splash to one second: a load taking 300 ms gives a delay of 700 ms, and one
            // over 1000 ms gives a negative delay that launch runs at once.
            long duration = System.currentTimeMillis() - startTime;
            activity.launch(u == null ? LaunchTarget.ToGuide : LaunchTarget.ToFeed, 1000 - duration);
        }
        // A result that is neither faulted nor completed launches nothing.
        return null;
    }
}
