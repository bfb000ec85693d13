/*
 * Hosts a three-tab screen in a FragmentTabHost: two MineFragment tabs keyed by feed type and a
 * NotificationsFragment tab, along with a profile header and a settings button. The fragment keeps
 * the tag of the shown tab in currentTab and passes its own visibility changes to that child
 * through refreshTab, which TabChangeListener also calls when the user switches tabs. A
 * NotificationCountPresenter is registered only while the fragment is resumed, and on resume it
 * decides whether to jump to the notifications tab. The handler created in onAttach must exist
 * before any tab change or refreshTab call, since both post to it.
 */
package sh.whisper.whipser.more.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTabHost;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.mine.fragment.MineFragment;
import sh.whisper.whipser.more.presenter.NicknamePresenter;
import sh.whisper.whipser.notification.fragment.NotificationsFragment;
import sh.whisper.whipser.notification.presenter.NotificationCountPresenter;
import sh.whisper.whipser.push.model.PushCount;
import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.FeedTypes;
import unnamed.NicknameBinder;
import unnamed.TabViews;
import unnamed.TitleStyles;

/**
 * Display the tabs for the view
 */
public class MoreFragment extends BaseFragment {

    /**
     * Main-looper handler used to defer child refreshes; it is set in onAttach, so it is null
     * before the fragment is attached.
     */
    Handler handler;
    FragmentTabHost tabHost;
    /**
     * Tag of the last shown tab, which TabChangeListener reads to hide the previous child before
     * it switches.
     */
    String currentTab;
    private View rootView;
    private NicknamePresenter nicknamePresenter;
    private NicknameBinder profileBinder;
    private NotificationCountPresenter notificationPresenter;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        handler = new Handler(activity.getMainLooper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.more_fragment_layout, container, false);
        tabHost = (FragmentTabHost) rootView.findViewById(R.id.tabhost);
        // The child fragment manager owns the tab fragments, so refreshTab looks them up through
        // getChildFragmentManager rather than through the activity's manager.
        tabHost.setup(getActivity(), getChildFragmentManager(), R.id.realtabcontent);

        Bundle args = new Bundle();
        args.putString("MineFragment.TYPE_ARGUMENT", FeedTypes.myWhispersKey);
        tabHost.addTab(tabHost.newTabSpec(FeedTypes.myWhispersKey)
                .setIndicator(TabViews.createTabView(tabHost, R.string.tab_mywhisper)), MineFragment.class, args);

        // A fresh Bundle is needed because the tab keeps the args object it is given; reusing the
        // first bundle would make both MineFragment tabs read the hearts type.
        args = new Bundle();
        args.putString("MineFragment.TYPE_ARGUMENT", FeedTypes.myHeartsKey);
        tabHost.addTab(tabHost.newTabSpec(FeedTypes.myHeartsKey)
                .setIndicator(TabViews.createTabView(tabHost, R.string.tab_myheards)), MineFragment.class, args);


        // Added third, this tab sits at index 2, which onResume and UnreadCountCallback select by
        // position.
        tabHost.addTab(tabHost.newTabSpec(FeedTypes.unusedFeedKey)
                .setIndicator(TabViews.createTabView(tabHost, R.string.tab_notice)),
                NotificationsFragment.class, null);

        tabHost.setOnTabChangedListener(new TabChangeListener(this));
        // After the tabs are added, the first tab added is current, so currentTab starts as the
        // my-whispers tag.
        currentTab = tabHost.getCurrentTabTag();

        bindProfile(rootView);
        bindSettingsButton(rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindSettingsButton(view);
        notificationPresenter = new NotificationCountPresenter(getActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        profileBinder.unbind();
    }

    private void bindProfile(View container) {

        // The header reads the user once here; refreshNickname re-reads the nickname each time the
        // fragment is shown.
        User user = UserLocator.getInstance().getUser();
        View profileRing = container.findViewById(R.id.profile_ring);
        View imageView = container.findViewById(R.id.profile_image);
        nicknamePresenter = new NicknamePresenter();
        nicknamePresenter.setNickname(user.nickname);
        profileRing.setBackgroundResource(TitleStyles.drawableRes(user.gender));
        imageView.setBackgroundResource(TitleStyles.altDrawableRes(user.gender));

        profileBinder = new NicknameBinder(getActivity(), imageView, nicknamePresenter, user);
        profileBinder.bind();

    }

    private void bindSettingsButton(View container) {
        View settings = container.findViewById(R.id.settings_button);
        settings.setOnClickListener(new SettingsClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause.
        notificationPresenter.register();
        // A positive local count or a positive push message count opens the notifications tab at
        // once. Only when both are zero is the count fetched, and UnreadCountCallback then
        // switches tabs if the result is positive.
        boolean hasNotification = notificationPresenter.getCount() > 0 ||
                PushCount.MessageCount.getCount() > 0;
        if (!hasNotification) {
            notificationPresenter.fetchCount().continueWith(new UnreadCountCallback(this));

        } else {
            tabHost.setCurrentTab(2);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        notificationPresenter.unregister();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // The current tab's child gets the same visibility as this fragment; for example, hiding
        // this fragment also hides the visible MineFragment.
        refreshTab(currentTab, visible);
        refreshNickname(visible);
    }

    private void refreshNickname(boolean visible) {
        // The nickname is re-read only when the fragment becomes visible, and setNickname
        // publishes only if the value differs.
        if (visible) {
            User user = UserLocator.getInstance().getUser();
            nicknamePresenter.setNickname(user.nickname);
        }
    }

    /**
     * Finds the child by its tab tag, which FragmentTabHost also uses as the fragment tag; a null
     * tag, or a child that has not been added yet, is ignored.
     */
    final void refreshTab(String tab, boolean visible) {
        if (tab != null) {
            BaseFragment f = (BaseFragment) getChildFragmentManager().findFragmentByTag(tab);
            if (f != null) {
                Runnable r = new FragmentRefreshTask(this, f, visible);
                // the child fragment's view may not exist yet, so refresh on the next loop pass
                if (f.getView() == null) {
                    handler.post(r);
                } else {
                    r.run();
                }
            }

        }
    }

}
