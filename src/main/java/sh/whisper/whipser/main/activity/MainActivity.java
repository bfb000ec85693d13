/*
 * Hosts MainFragment under the tag "main" and routes incoming intents. onCreate installs the
 * fragment with the bundle that createIntent packs, then may relaunch the same intent toward an
 * exported activity named in ACTIVITY_EXTRA. onBackPressed gives the back stack, the "create"
 * fragment and MainFragment the first chance to handle back, and finishes only after
 * backPressTimer allows it.
 */
package sh.whisper.whipser.main.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import com.xiaomi.market.sdk.XiaomiUpdateAgent;

import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.main.fragment.MainFragment;

import unnamed.ExitConfirmTimer;
import unnamed.FragmentTransactions;

public class MainActivity extends BaseActivity {

    private ExitConfirmTimer backPressTimer = new ExitConfirmTimer(2000L);
    private MainFragment mainFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        // Runs on fresh starts only. After recreation the fragment manager restores the existing
        // "main" fragment, so mainFragment stays null and no second copy is added.
        if (savedInstanceState == null) {
            mainFragment = new MainFragment();
            mainFragment.setArguments(intent.getBundleExtra("BaseFragmentActivity.INTENT_FRAGMENT_ARGUMENT_EXTRA"));
            FragmentTransactions.replaceFragment(this, android.R.id.content, mainFragment, "main");
        }

        XiaomiUpdateAgent.update(this);

        // Skipped on recreation so a restore does not launch the child activity a second time.
        if (savedInstanceState == null) {
            forwardToChildActivity();
        }
    }

    /**
     * Copies the whole incoming intent, extras included, and retargets it to the named class in
     * this package. If the extra is missing, or the class is unknown or not exported, nothing is
     * started.
     */
    private void forwardToChildActivity() {
        String startActivityClass = getIntent().getStringExtra(ACTIVITY_EXTRA);
        if (startActivityClass != null && isExportedActivity(startActivityClass)) {
            Intent intent = new Intent(getIntent());
            intent.setClassName(this, startActivityClass);
            startActivity(intent);
        }
    }

    private boolean isExportedActivity(String className) {
        try {
            ActivityInfo info = getPackageManager().getActivityInfo(new ComponentName(this, className), 0);
            return info.exported;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The keys resolve to "MainActivity.CHILD_FRAGMENT_CLASS" and
     * "MainActivity.CHILD_FRAGMENT_ARGUMENTS", the literal strings MainFragment reads, so renaming
     * this class breaks the hand-off. The class travels as its name string.
     */
    public static Intent createIntent(Context context, Class<? extends Fragment> childFragmentClass, Bundle arguments) {
        Intent intent = new Intent(context, MainActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable(CHILD_FRAGMENT_CLASS, childFragmentClass.getName());
        bundle.putParcelable(CHILD_FRAGMENT_ARGUMENTS, arguments);
        intent.putExtra("BaseFragmentActivity.INTENT_FRAGMENT_ARGUMENT_EXTRA", bundle);
        return intent;
    }

    private static final String ACTIVITY_EXTRA = MainActivity.class.getSimpleName() + ".ACTIVITY_EXTRA";
    private static final String CHILD_FRAGMENT_CLASS = MainActivity.class.getSimpleName() + ".CHILD_FRAGMENT_CLASS";
    private static final String CHILD_FRAGMENT_ARGUMENTS = MainActivity.class.getSimpleName() + ".CHILD_FRAGMENT_ARGUMENTS";

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry entry = fragmentManager.getBackStackEntryAt(fragmentManager.getBackStackEntryCount() - 1);
            BaseFragment createFragment = (BaseFragment) fragmentManager.findFragmentByTag("create");
            // The stack is popped unless the top entry is "create" and the create fragment returns
            // true from handleBackPressed.
            boolean needNotifyBack = !("create".equals(entry.getName()) && createFragment != null && createFragment.handleBackPressed());
            if (needNotifyBack)
                FragmentTransactions.popBackStack(fragmentManager);
        } else {
            MainFragment fragment = (MainFragment) fragmentManager.findFragmentByTag("main");
            if (fragment != null && fragment.handleBackPressed()) {
                // the main fragment consumed the back press
            } else if (backPressTimer.tryAcquire()) {
                finish();
            } else {
                Toast.makeText(this, 2131099691, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
