/*
 * Supplies MainFragment's pages and tab views and tracks which page fragment is primary. Pages are
 * created by class name from owner.fragmentClasses, with no arguments. setPrimaryItem keeps
 * currentFragment, tells the old and new fragments they are hidden or shown, and delivers
 * MainFragment's pending activity result. getTabView also stores the two badge views on the owner
 * for count binding.
 */
package sh.whisper.whipser.main.fragment;

import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.common.widget.TabViewProvider;
import sh.whisper.whipser.feed.widget.BadgeIconView;

class MainPagerAdapter extends FragmentStatePagerAdapter
        implements TabViewProvider {
    final MainFragment owner;
    BaseFragment currentFragment;

    public MainPagerAdapter(MainFragment owner) {
        super(owner.getChildFragmentManager());
        this.owner = owner;
        // Runnables posted to this handler run on the main thread after the current message
        // finishes.
        this.handler = new Handler(owner.getActivity().getMainLooper());
    }

    @Override
    public Fragment getItem(int i) {
        return Fragment.instantiate(owner.getActivity(), owner.fragmentClasses[i].getName());
    }

    private static int getTabIconResource(int position) {
        switch (position) {
            case 0:
                return 2130837878;
            case 1:
                return 2130837877;

        }
        return -1;
    }

    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Runs at once when the fragment already has a view; otherwise it defers by one main-looper
     * message. It is not retried if the view is still missing then.
     */
    private void runWhenViewReady(Fragment fragment, Runnable runnable) {
        if (fragment.getView() != null) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    private Handler handler;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        // This check uses the currentFragment from the previous call. A result is therefore
        // delivered on the first call after the target page has already become current.
        if (owner.pendingResult != null && owner.pendingResult.fragmentClass.isInstance(currentFragment)) {
            owner.pendingResult.deliver(currentFragment);
            owner.pendingResult = null;
        }


        if (currentFragment != object) {
            if (currentFragment != null) {
                // The hide runnable captures the outgoing fragment now, before currentFragment is
                // reassigned. The show runnable reads currentFragment only when it runs.
                runWhenViewReady(currentFragment, new HideFragmentRunnable(this));
            }
            currentFragment = (BaseFragment) object;
            if (currentFragment != null) {
                runWhenViewReady(currentFragment, new ShowFragmentRunnable(this));
            }
        }
    }

    @Override
    public int getCount() {
        return owner.fragmentClasses.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Resources resources = owner.getResources();
        switch (position) {
            case 0:
                return resources.getString(2131099820);
            case 1:
                return resources.getString(2131099771);
            case 2:
                return resources.getString(2131099841);
            case 3:
                return resources.getString(2131099843);
        }
        return super.getPageTitle(position);
    }

    @Override
    public View getTabView(int position) {
        switch (position) {
            case 0:
            case 1: {
                ImageButton button = new ImageButton(owner.getActivity());
                int res = getTabIconResource(position);
                button.setImageResource(res);
                button.setId(position == 0 ? R.id.home_tab_button : R.id.group_tab_button);
                return button;
            }
            case 2: {
                // Each call builds a new badge view and replaces the owner's field, so the owner
                // binds whichever view was created last.
                owner.messageBadge = new BadgeIconView(owner.getActivity(), 2130837876);
                owner.messageBadge.setId(R.id.message_tab_button);
                return owner.messageBadge;
            }
            case 3: {
                owner.moreBadge = new BadgeIconView(owner.getActivity(), 2130837880);
                owner.moreBadge.setId(R.id.more_tab_button);
                return owner.moreBadge;
            }
        }
        return null;
    }
}
