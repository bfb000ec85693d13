/*
 * Every overload ends in the FragmentManager version, which builds one transaction, replaces
 * whatever sits in frameId and commits. Only animated replacements get custom animations and a
 * back stack entry, so popBackStack() can undo those but not plain replacements.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import sh.whisper.whipser.R;

public class FragmentTransactions {
    public static void replaceFragment(FragmentActivity context, int frameId, Fragment fragment, String tag){
        replaceFragment(context.getSupportFragmentManager(), frameId, fragment, tag, false);
    }

    public static void replaceFragment(FragmentActivity context, int frameId, Fragment fragment){
        replaceFragmentAnimated(context, frameId, fragment, false);
    }

    public static void replaceFragmentAnimated(FragmentActivity context, int frameId, Fragment fragment, boolean animated){
        replaceFragment(context.getSupportFragmentManager(), frameId, fragment, null, animated);
    }

    public static void replaceFragment(FragmentManager manager, int frameId, Fragment fragment, String tag, boolean animated){
        FragmentTransaction ft = manager.beginTransaction();
        if(animated){
            // The third and fourth values are the animations used when this entry is popped off
            // the back stack.
            ft.setCustomAnimations(
                    R.anim.enter_horizontal_h,
                    R.anim.exit_horizontal_h,
                    2130968589,
                    2130968590);
        }
        if(tag != null) ft.replace(frameId, fragment, tag);
        else ft.replace(frameId, fragment);
        // The back stack entry is added only alongside the animations, so back navigation mirrors
        // the horizontal enter.
        if(animated) ft.addToBackStack(null);
        ft.commit();
    }

    public static boolean popBackStack(FragmentManager fragmentManager){
        // Runs the pop at once instead of queueing it, and returns false when nothing was on the
        // back stack.
        return fragmentManager.popBackStackImmediate();
    }
}
