package sh.whisper.whipser.common.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Base of the app's screens.
 */
public class BaseActivity extends ActionBarActivity {

    /**
     * Opens a screen that hosts one fragment, handing that fragment the given arguments.
     */
    public void launchActivity(Class<? extends BaseFragmentActivity> activityClass, Bundle fragmentArguments) {
        startActivity(BaseFragmentActivity.createIntent(this, activityClass, fragmentArguments));
    }
}
