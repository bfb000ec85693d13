/*
 * Builds the four-page main screen: a ViewPager of feed, groups, conversations and more pages, a
 * tab strip bound to it, a create button and two badge counters. Page order lives in
 * fragmentClasses, which MainPagerAdapter and MainPageChangeListener both index by position. An
 * activity result for a child page is handed straight to the current page, or parked in
 * pendingResult until the adapter sees that page become primary. The count presenters are
 * registered in onResume and unregistered in onPause, so they update only while the fragment is
 * resumed.
 */
package sh.whisper.whipser.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.common.widget.PagerSlidingTabStrip;
import sh.whisper.whipser.feed.fragment.FeedListFragment;
import sh.whisper.whipser.feed.widget.BadgeIconView;
import sh.whisper.whipser.groups.fragment.GroupsEntryFragment;
import sh.whisper.whipser.message.fragment.ConversationsFragment;
import sh.whisper.whipser.message.presenter.MessageCountPresenter;
import sh.whisper.whipser.more.fragment.MoreFragment;
import sh.whisper.whipser.notification.presenter.NotificationCountPresenter;

import unnamed.ArrayUtils;
import unnamed.BadgeCountBinder;
import unnamed.CreateButtonBinder;
import unnamed.DefaultFooter;
import unnamed.Logger;

public class MainFragment extends BaseFragment {
    private static final String TAG = MainFragment.class.getSimpleName();

    private ViewPager viewPager;
    private MainPagerAdapter pagerAdapter;

    BadgeIconView messageBadge;
    BadgeIconView moreBadge;

    private CreateButtonBinder tabBadgeBinder;
    private View tabStripContainer;

    /**
     * The index in this array is the page position. Tab titles, icons and analytics are also keyed
     * by position, so reordering the array shifts them too.
     */
    Class<?>[] fragmentClasses =  {
            FeedListFragment.class,
            GroupsEntryFragment.class,
            ConversationsFragment.class,
            MoreFragment.class
    };

    /**
     * Holds at most one result, and a new dispatch replaces an older undelivered one.
     * MainPagerAdapter.setPrimaryItem delivers and clears it.
     */
    PendingFragmentResult pendingResult;

    /**
     * Example: a result for ConversationsFragment while the feed page is showing is stored, and
     * the pager scrolls to position 2. The adapter delivers it once its current fragment is a
     * ConversationsFragment. Classes not in fragmentClasses are logged and dropped.
     */
    private void dispatchActivityResult(Class<?> fragmentClass, int requestCode, int resultCode, Intent data) {
        int fragmentPosition = ArrayUtils.indexOf(fragmentClasses, fragmentClass);
        if (fragmentPosition < 0) {
            Logger.info(TAG, String.format("Cannot goto unrecognizable fragment %s", fragmentClass));
            return;
        }

        if (fragmentClass.isInstance(pagerAdapter.getCurrentFragment())) {
            pagerAdapter.getCurrentFragment().onActivityResult(requestCode, resultCode, data);
        } else {
            pendingResult = new PendingFragmentResult(requestCode, resultCode, data, fragmentClass);
            viewPager.setCurrentItem(fragmentPosition, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(2130903089, container, false);
        return view;
    }

    @Override
    public void onViewCreated(final View v, final Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        pagerAdapter = new MainPagerAdapter(this);
        viewPager = (ViewPager) v.findViewById(R.id.content_pager);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 with 4 pages keeps every page fragment alive, so switching tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(4);

        final MainPageChangeListener pageListener = new MainPageChangeListener(this);

        // Bind the tabs to the ViewPager
        PagerSlidingTabStrip tabs = (PagerSlidingTabStrip) v.findViewById(R.id.tabs);
        tabs.setViewPager(viewPager);
        tabs.setOnPageChangeListener(pageListener);

        tabStripContainer = v.findViewById(R.id.tab_strip_container);
        tabBadgeBinder = new CreateButtonBinder(this, v.findViewById(R.id.create_button), 1, pageListener.tabTracker);
        tabBadgeBinder.bind();

        DefaultFooter.getInstance().setup(tabStripContainer);

        messageCountPresenter = new MessageCountPresenter();
        // messageBadge and moreBadge are assigned in MainPagerAdapter.getTabView. These bindings
        // therefore rely on the tab strip having requested its tab views during setViewPager
        // above.
        BadgeCountBinder.bindBadgeCount(messageBadge, messageCountPresenter);
        notificationCountPresenter = new NotificationCountPresenter(getActivity());
        BadgeCountBinder.bindBadgeCount(moreBadge, notificationCountPresenter);

        Bundle args = getArguments();
        if (args != null) {
            String fragmentClassName = args.getString("MainActivity.CHILD_FRAGMENT_CLASS");
            Bundle fragmentArgs = args.getBundle("MainActivity.CHILD_FRAGMENT_ARGUMENTS");

            if (fragmentClassName != null) {

                Class<?> fragmentClass = null;
                try {
                    // An unloadable class name is printed and ignored, and the pager stays on its
                    // default page.
                    fragmentClass = Class.forName(fragmentClassName);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                if (fragmentClass != null) {
                    int fragmentPosition = ArrayUtils.indexOf(fragmentClasses, fragmentClass);
                    viewPager.setCurrentItem(fragmentPosition);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                // Request code 1 with RESULT_OK is routed to the feed page. Every other result
                // falls through to the base class.
                case 1:
                    dispatchActivityResult(FeedListFragment.class, requestCode, resultCode, data);
                    return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private MessageCountPresenter messageCountPresenter;
    private NotificationCountPresenter notificationCountPresenter;

    @Override
    public void onResume() {
        super.onResume();

        messageCountPresenter.register();
        messageCountPresenter.refresh();
        notificationCountPresenter.register();
        notificationCountPresenter.refresh();
    }

    @Override
    public void onPause() {
        super.onPause();

        messageCountPresenter.unregister();
        notificationCountPresenter.unregister();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        tabBadgeBinder.unbind();
    }

    @Override
    public boolean handleBackPressed() {
        super.handleBackPressed();
        BaseFragment fragment = pagerAdapter.getCurrentFragment();
        // Delegates to whichever page is primary, and returns false before the adapter has
        // recorded one.
        return fragment != null && fragment.handleBackPressed();
    }
}
