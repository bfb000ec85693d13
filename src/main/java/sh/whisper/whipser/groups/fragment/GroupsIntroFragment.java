/*
 * Intro feed for groups: a tabbed feed list under a header, with nearby and popular group
 * suggestions and pull-to-refresh. A PageSourceBinder keeps the selected feed source across
 * recreation and also names the tracked page. The list wrapper's state and the header's vertical
 * offset are captured on pause and on save, then put back in onViewStateRestored. The offset is
 * applied directly, and an observer is registered on the adapter when list state was captured. A
 * header behavior and a refresh listener are attached to the list wrapper in setupList.
 */
package sh.whisper.whipser.groups.fragment;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.adapter.ListPresenterAdapter;
import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.common.widget.OverScrollListView;
import sh.whisper.whipser.common.widget.tabstrip.SlantedTabGroup;
import sh.whisper.whipser.feed.fragment.BaseFeedListFragment;
import sh.whisper.whipser.feed.model.FeedItem;
import sh.whisper.whipser.feed.presenter.FeedPresenter;
import sh.whisper.whipser.feed.presenter.PageSourceBinder;
import sh.whisper.whipser.groups.adapter.GroupsIntroAdapter;
import sh.whisper.whipser.groups.binder.SuggestNearbyBinder;
import sh.whisper.whipser.groups.binder.SuggestPopularBinder;

import unnamed.PageRef;

public class GroupsIntroFragment extends BaseFeedListFragment {

  private PageSourceBinder attacher = new PageSourceBinder();

  /**
   * List wrapper state from the last pause or save. It is null when nothing was captured or the
   * wrapper was not set. It is kept in a field so a view rebuilt without a saved bundle still
   * finds it.
   */
  Bundle attacherState;

  View headerView;

  /**
   * Header offset captured together with attacherState. A value of 0 means nothing is applied on
   * restore.
   */
  private float headerTranslationY;

  GroupsIntroHeaderBehavior scrollListener;

  SwipeRefreshLayout swipeRefresh;

  private DataSetObserver stateObserver = new GroupsIntroListObserver(this);

  /**
   * Header height in pixels. The refresh spinner's offsets are measured from it.
   */
  int basePadding;

  int minPadding;

  /**
   * Spinner start and end offsets, each added to basePadding in onCreateView.
   */
  int progressOffsetStart;

  int progressOffsetEnd;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    attacher.restoreState(savedInstanceState);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    basePadding = getResources().getDimensionPixelSize(R.dimen.group_header_height);
    minPadding = getResources().getDimensionPixelSize(R.dimen.group_toolbar_height);
    progressOffsetStart = getResources().getDimensionPixelSize(R.dimen.pull_to_refresh_offset_start);
    progressOffsetEnd = getResources().getDimensionPixelSize(R.dimen.pull_to_refresh_offset_end);
    View view = inflater.inflate(R.layout.fragment_groups_intro, container, false);
    headerView = view.findViewById(R.id.groups_intro_header_container);
    swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.pull_to_refresh_layout);
    // Puts the spinner below the header. For example, a 200px header with offsets of 16px and 64px
    // makes it start at 216px and end at 264px.
    swipeRefresh.setProgressViewOffset(true, basePadding + progressOffsetStart, basePadding + progressOffsetEnd);
    return view;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Binds the tab strip and the list through the presenter and attacher. No header container is
    // passed here, while the group page passes one.
    new GroupsIntroFeedBinder(this, presenter, attacher,
                              (SlantedTabGroup) view.findViewById(R.id.tab_group),
                              (ListView) listView, null).bind();
    new SuggestNearbyBinder(this, view.findViewById(R.id.suggest_nearby)).bind();
    new SuggestPopularBinder(this, view.findViewById(R.id.suggest_popular), JoinButtonMode.SHOW_WITH_JOIN_BUTTON).bind();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Captured here as well as in onSaveInstanceState. A view torn down and rebuilt without a
    // saved bundle has only these fields to restore from.
    attacherState = saveListViewState();
    headerTranslationY = getHeaderTranslationY();
  }

  @Override
  public void onViewStateRestored(final Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);

    // A saved bundle takes precedence over the values captured on pause.
    if (savedInstanceState != null) {
      attacherState = savedInstanceState.getBundle("GroupsIntroFragment.STATE_ATTACHER");
      headerTranslationY = savedInstanceState.getFloat("GroupsIntroFragment.STATE_HEADER_TRANSLATION_Y", 0.0f);
    }

    if (attacherState != null) {
      // The adapter's observable throws IllegalStateException when the same observer is registered
      // twice. The exception is ignored, so restoring more than once leaves a single registration.
      try {
        listView.getAdapter().registerDataSetObserver(stateObserver);
      } catch (IllegalStateException e) {
        // the observer is already registered
      }
    }

    // 0 is the view's default offset, so it is skipped.
    if (headerTranslationY != 0) {
      ViewCompat.setTranslationY(headerView, headerTranslationY);
    }
  }

  @Override
  protected FeedPresenter createPresenter(final Bundle arguments, final Bundle savedInstanceState) {
    return new FeedPresenter(null);
  }

  @Override
  protected void setupList(final AbsListView listView, final FeedPresenter presenter, final ListPresenterAdapter<FeedItem> adapter, final Bundle savedInstanceState) {
    super.setupList(listView, presenter, adapter, savedInstanceState);
    // The layout must supply an OverScrollListView, or this cast throws.
    OverScrollListView list = (OverScrollListView) listView;
    list.setOverScrollYEnabled(1);
    scrollListener = new GroupsIntroHeaderBehavior(this);
    // The header behavior is added as a responder and the refresh listener as a scroll listener,
    // both on the same list wrapper.
    listWrapper.addResponder(scrollListener);
    listWrapper.addScrollListener(new GroupsIntroRefreshListener(this));
  }

  @Override
  protected ListPresenterAdapter<FeedItem> createAdapter(final FeedPresenter presenter, final Bundle savedInstanceState) {
    // The feed presenter lists whispers only here, so the whisper adapter serves it.
    return (ListPresenterAdapter) new GroupsIntroAdapter((ListPresenter) presenter, this, attacher, getLayoutInflater(savedInstanceState));
  }

  @Override
  protected String getTrackingName() {
    // Each feed type is tracked as a page of its own.
    return buildStateKey(attacher.getConfig());
  }

  /**
   * The key is "GroupsIntroFragment." followed by the feed type's toString. The group page builds
   * its keys the same way, with an extra joined segment.
   */
  String buildStateKey(final PageRef source) {
    return "GroupsIntroFragment." + source.feedType.toString();
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);

    // Both fields are refreshed before they are written, so the bundle holds the current list
    // state and header offset, not the ones from the last pause.
    attacher.saveState(outState);
    attacherState = saveListViewState();
    headerTranslationY = getHeaderTranslationY();

    outState.putBundle("GroupsIntroFragment.STATE_ATTACHER", attacherState);
    outState.putFloat("GroupsIntroFragment.STATE_HEADER_TRANSLATION_Y", headerTranslationY);
  }

  /**
   * Returns null when the list wrapper is not set. In that case onViewStateRestored registers no
   * observer.
   */
  private Bundle saveListViewState() {
    if (listWrapper != null) {
      Bundle state = new Bundle();
      listWrapper.saveState(state);
      return state;
    }

    return null;
  }

  /**
   * Reads 0 when there is no header view yet, so no offset is restored later.
   */
  private float getHeaderTranslationY() {
    return headerView != null ? ViewCompat.getTranslationY(headerView) : 0;
  }
}
