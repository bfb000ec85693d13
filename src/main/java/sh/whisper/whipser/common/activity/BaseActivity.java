/*
 * Each screen reports its onStart and onStop to WApplication.getInstance(), always after the
 * superclass call, so the application hears every start and stop in framework order.
 * launchActivity builds its intent through BaseFragmentActivity.createIntent, so the arguments
 * land under the extra that the target screen reads.
 */
package sh.whisper.whipser.common.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import sh.whisper.whipser.WApplication;

/**
 * Base of the app's screens. The app is in the foreground while one of them is started.
 */
public class BaseActivity extends ActionBarActivity {

    @Override
    protected void onStart() {
        super.onStart();
        WApplication.getInstance().onActivityStarted();
    }

    @Override
    protected void onStop() {
        super.onStop();
        WApplication.getInstance().onActivityStopped();
    }

    /**
     * Opens a screen that hosts one fragment, handing that fragment the given arguments.
     */
    public void launchActivity(Class<? extends BaseFragmentActivity> activityClass, Bundle fragmentArguments) {
        startActivity(BaseFragmentActivity.createIntent(this, activityClass, fragmentArguments));
    }
}
