/*
 * Base screen for a scrolling feed list. onViewCreated gets the presenter and adapter from the
 * subclass and wires scroll logging, view tracking and pull-to-refresh around the list. onResume
 * asks the presenter to load and marks only the first load as initial. The scroll position is
 * captured in onPause and onSaveInstanceState. Once view state is restored, a ListPositionRestorer
 * observer is attached to the adapter. Visibility changes open and close an analytics page and,
 * when tracking is enabled, resume or stop the tracker.
 */
package sh.whisper.whipser.feed.fragment;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.adapter.ListPresenterAdapter;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.common.widget.OverScrollListView;
import sh.whisper.whipser.common.widget.ScrollResponderAttacher;
import sh.whisper.whipser.feed.binder.FeedRefreshBinder;
import sh.whisper.whipser.feed.binder.FeedScrollBinder;
import sh.whisper.whipser.feed.model.FeedItem;
import sh.whisper.whipser.feed.presenter.FeedPresenter;
import sh.whisper.whipser.feed.presenter.WhisperTrackerPresenter;

import unnamed.FragmentPanel;
import unnamed.ItemClickLogger;

public abstract class BaseFeedListFragment extends BaseFragment {
    public AbsListView listView;
    public FeedPresenter presenter;
    public ScrollResponderAttacher listWrapper;
    public FragmentPanel scrollHelper;
    /**
     * Holds the first visible position and its top offset, or null if no list existed. It survives
     * view recreation because restore only overwrites it when saved state exists.
     */
    Bundle listViewState;
    private WhisperTrackerPresenter trackerPresenter;
    /**
     * True until the first onResume. It is saved and restored so that a recreated fragment does
     * not repeat the initial load.
     */
    private boolean initialLoad = true;
    private DataSetObserver observer = new ListPositionRestorer(this);
    /**
     * Passed to ItemClickLogger for every list. It is static and non-final, so a change affects
     * all instances.
     */
    protected static int preloadThreshold = 5;
    private static final String STATE_INITIAL_LOAD = "BaseFeedListFragment.STATE_INITIAL_LOAD";
    private static final String STATE_LIST_VIEW = "BaseFeedListFragment.STATE_LIST_VIEW";

    private static final String LIST_VIEW_STATE_FIRST_POSITION = "BaseFeedListFragment.LIST_VIEW_STATE_FIRST_POSITION";
    private static final String LIST_VIEW_STATE_FIRST_TOP = "BaseFeedListFragment.LIST_VIEW_STATE_FIRST_TOP";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Falls back to true when the key is missing.
            initialLoad = savedInstanceState.getBoolean(STATE_INITIAL_LOAD, true);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must exist first, because the adapter, the list listeners and the refresh
        // binder are all built from it.
        presenter = createPresenter(savedInstanceState, getArguments());
        listView = findListView(view);
        setupList(listView, presenter, createAdapter(presenter, savedInstanceState), savedInstanceState);
        View pullToRefresh = view.findViewById(R.id.pull_to_refresh_layout);
        // The cast assumes pull_to_refresh_layout is a SwipeRefreshLayout.
        bindRefresh((SwipeRefreshLayout) pullToRefresh, presenter);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            listViewState = savedInstanceState.getBundle(STATE_LIST_VIEW);
        }

        // This runs after onViewCreated, so the adapter is already set. The observer is registered
        // on every restore, which is why a repeat registration is tolerated.
        if (listViewState != null) {
            try {
                listView.getAdapter().registerDataSetObserver(observer);
            } catch (IllegalStateException e) {
                // observer is already registered
            }
        }
    }

    protected abstract ListPresenterAdapter<FeedItem> createAdapter(FeedPresenter presenter, Bundle savedInstanceState);

    protected abstract FeedPresenter createPresenter(Bundle savedInstanceState, Bundle arguments);

    private AbsListView findListView(View view) {
        return (AbsListView) view.findViewById(R.id.ds_list);
    }

    @Override
    public void onResume() {
        // For example, the first resume calls loadFeed(true) and every later resume calls
        // loadFeed(false).
        refreshPresenter(initialLoad);
        if (initialLoad) {
            initialLoad = false;
        }
        super.onResume();
    }

    protected void refreshPresenter(boolean inital) {
        presenter.loadFeed(inital);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (visible) {
            // Analytics pages open and close even with tracking off. Only the tracker needs the
            // check, since it exists only when setupList ran with tracking enabled.
            WApplication.getAnalytics().beginPage(getActivity(), getTrackingName());
        } else {
            WApplication.getAnalytics().endPage(getActivity(), getTrackingName());
        }
        if (!isTrackingEnabled()) {
            return;
        }

        if (visible) {
            trackerPresenter.resume();
        } else {
            trackerPresenter.stop();
        }
    }

    @Override
    public void onPause() {
        presenter.stop();
        // The position is captured here too, so it survives a view teardown that never reaches
        // onSaveInstanceState.
        listViewState = saveListViewState();
        super.onPause();
    }

    protected void setupList(AbsListView list, FeedPresenter presenter, ListPresenterAdapter<FeedItem> adapter, Bundle savedState) {
        // Needs an OverScrollListView; any other AbsListView fails this cast.
        listWrapper = new ScrollResponderAttacher((OverScrollListView) list);
        if (hasPullToRefresh()) {
            scrollHelper = new FragmentPanel(this, listWrapper);
        }
        listWrapper.addScrollListener(new ItemClickLogger(presenter, preloadThreshold));
        if (isTrackingEnabled()) {
            // Created only here, so with tracking disabled trackerPresenter stays null.
            trackerPresenter = new WhisperTrackerPresenter();
            FeedScrollBinder scrollBinder = new FeedScrollBinder(trackerPresenter, presenter, listWrapper);
            scrollBinder.bind();
        }
        list.setAdapter(adapter);
    }

    /**
     * The page name under which the time spent on this list is tracked.
     */
    protected String getTrackingName() {
        return getClass().getSimpleName();
    }

    /**
     * Subclasses return false to skip view tracking and the tracker's resume and stop.
     */
    protected boolean isTrackingEnabled() {
        return true;
    }

    private void bindRefresh(SwipeRefreshLayout view, FeedPresenter presenter) {
        FeedRefreshBinder refreshBinder = new FeedRefreshBinder(view, presenter);
        refreshBinder.bind();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        listViewState = saveListViewState();
        outState.putBoolean(STATE_INITIAL_LOAD, initialLoad);
        outState.putBundle(STATE_LIST_VIEW, listViewState);
    }

    private Bundle saveListViewState() {
        // For example, first visible position 12 with its top child at -40 px fills both keys. A
        // list with no children stores only the position, and a missing list returns null.
        Bundle bundle = null;
        if (listView != null) {
            bundle = new Bundle();
            bundle.putInt(LIST_VIEW_STATE_FIRST_POSITION, listView.getFirstVisiblePosition());
            if (listView.getChildCount() > 0) {
                bundle.putInt(LIST_VIEW_STATE_FIRST_TOP, listView.getChildAt(0).getTop());
            }
        }
        return bundle;
    }

    protected boolean hasPullToRefresh() {
        return true;
    }
}
