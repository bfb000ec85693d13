/*
 * Builds and hosts a single-fragment screen. createIntent stores the caller's bundle under one
 * extra key. onCreate inflates fragment_holder, asks the subclass for the fragment, copies that
 * bundle onto it and adds it to content_frame. getFragment finds the fragment again by that
 * container id.
 */
package sh.whisper.whipser.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import sh.whisper.whipser.R;

/**
 * A screen that shows the one fragment made by createFragment. On first creation the fragment gets
 * the arguments that launchActivity put in the intent; after recreation the fragment manager
 * restores it.
 */
public abstract class BaseFragmentActivity extends BaseActivity {

    /**
     * createIntent, setupFragmentArguments and hasFragmentArguments must all use this same key.
     */
    public static final String INTENT_FRAGMENT_ARGUMENT_EXTRA = "BaseFragmentActivity.INTENT_FRAGMENT_ARGUMENT_EXTRA";

    public static Intent createIntent(Context context, Class<? extends BaseFragmentActivity> activityClass, Bundle fragmentArguments) {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(INTENT_FRAGMENT_ARGUMENT_EXTRA, fragmentArguments);
        return intent;
    }

    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_holder);

        // After recreation the fragment manager has already re-added the old fragment, so adding
        // another here would stack two fragments in content_frame.
        if (savedInstanceState == null) {
            Fragment fragment = createFragment();
            setupFragmentArguments(fragment, getIntent());
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, fragment).commit();
        }
    }

    protected void setupFragmentArguments(Fragment fragment, Intent intent) {
        // When the intent lacks the extra, getBundleExtra yields null and the fragment gets no
        // arguments.
        fragment.setArguments(intent.getBundleExtra(INTENT_FRAGMENT_ARGUMENT_EXTRA));
    }

    protected boolean hasFragmentArguments(Intent intent) {
        return intent.hasExtra(INTENT_FRAGMENT_ARGUMENT_EXTRA);
    }

    public Fragment getFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
