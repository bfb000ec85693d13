/*
 * Forwards the system's screen-on and screen-off broadcasts to the WApplication it was built with.
 * Any other action is ignored.
 */
package sh.whisper.whipser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Passes screen on/off broadcasts to the application.
 */
class ScreenStateReceiver extends BroadcastReceiver {
    final WApplication app;

    ScreenStateReceiver(WApplication app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant means a null action throws nothing and simply matches
        // neither branch.
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            app.onScreenOn();
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            app.onScreenOff();
        }
    }
}
