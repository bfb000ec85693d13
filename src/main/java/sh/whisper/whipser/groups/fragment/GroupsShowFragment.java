/*
 * Page for one group: a tabbed feed under a header, with toolbar, suggestion peek, member header,
 * create button and topic banner. Each of these is set up according to four launch arguments.
 * Membership decides most branches. A joined group gets the member header, invite banner, a create
 * button bound to the main fragment, and pull-to-refresh. A group not joined is tracked as a peek
 * and shows a peek icon instead. A topic group gets a create banner attached to the list through a
 * footer controller. onCreateView finds the view references, onViewCreated runs the setup steps,
 * and onStart, onStop and onDetach bind, unbind and detach the topic parts.
 */
package sh.whisper.whipser.groups.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.adapter.ListPresenterAdapter;
import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.common.widget.tabstrip.SlantedTabGroup;
import sh.whisper.whipser.feed.fragment.BaseFeedListFragment;
import sh.whisper.whipser.feed.model.FeedItem;
import sh.whisper.whipser.feed.presenter.FeedPresenter;
import sh.whisper.whipser.feed.presenter.PageSourceBinder;
import sh.whisper.whipser.groups.adapter.GroupsShowAdapter;
import sh.whisper.whipser.groups.binder.BackButtonBinder;
import sh.whisper.whipser.groups.binder.GroupBinder;
import sh.whisper.whipser.groups.binder.GroupToolbarBinder;
import sh.whisper.whipser.groups.binder.InviteBanner;
import sh.whisper.whipser.groups.binder.SuggestPopularBinder;
import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.groups.presenter.GroupPresenter;
import sh.whisper.whipser.main.fragment.MainFragment;

import unnamed.CreateButtonBinder;
import unnamed.EntryPoint;
import unnamed.FeedSourceHolder;
import unnamed.FooterAnimator;
import unnamed.ListFooterController;
import unnamed.PageRef;
import unnamed.ToolbarTitles;

public class GroupsShowFragment extends BaseFeedListFragment {

  Group group;

  private Toolbar toolbar;

  private PageSourceBinder attacher = new PageSourceBinder();

  private JoinButtonMode toolbarMode;

  private PeekMode tabBarMode;

  /**
   * Membership kind. JOINED, NOT_JOINED and TOPIC each pick different setup branches below.
   */
  GroupMembership groupType;

  private View groupHeaderView;

  private View headerContainer;

  private View peekView;

  private View tabStrip;

  private CreateButtonBinder actionBinder;

  /**
   * Set only for a joined group.
   */
  private GroupPresenter groupPresenter;

  /**
   * Set only for a joined group. It stays null otherwise, which updateHeaderLayout and
   * onVisibilityChanged both check.
   */
  private InviteBanner headerBinder;

  private View coverView;

  /**
   * Set only for a topic group. onStart and onStop skip it when it is null.
   */
  private CreateButtonBinder topicBinder;

  private View topicBanner;

  private ImageButton actionButton;

  /**
   * Set only for a topic group and cleared again in onDetach.
   */
  ListFooterController topicController;

  private TextView statusView;

  TextView subtitleView;

  /**
   * Keys must match those read in onCreate. The group goes in as a Parcelable and the three modes
   * as Serializable values.
   */
  public static Bundle createArguments(final Group group,
                                       final JoinButtonMode toolbarMode,
                                       final PeekMode tabBarMode,
                                       final GroupMembership groupType) {
    Bundle arguments = new Bundle();
    arguments.putParcelable("GroupsShowFragment.ARGUMENT_GROUP", group);
    arguments.putSerializable("GroupsShowFragment.ARGUMENT_TOOLBAR_MODE", toolbarMode);
    arguments.putSerializable("GroupsShowFragment.ARGUMENT_TAB_BAR_MODE", tabBarMode);
    arguments.putSerializable("GroupsShowFragment.ARGUMENT_GROUP_TYPE", groupType);
    return arguments;
  }

  public static Fragment newFragment(final Group group,
                                     final JoinButtonMode toolbarMode,
                                     final PeekMode tabBarMode,
                                     final GroupMembership groupType) {
    GroupsShowFragment fragment = new GroupsShowFragment();
    // The arguments are attached before the fragment is returned, so onCreate can read them.
    fragment.setArguments(GroupsShowFragment.createArguments(group, toolbarMode, tabBarMode, groupType));
    return fragment;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    group = arguments.getParcelable("GroupsShowFragment.ARGUMENT_GROUP");
    toolbarMode = (JoinButtonMode) arguments.getSerializable("GroupsShowFragment.ARGUMENT_TOOLBAR_MODE");
    groupType = (GroupMembership) arguments.getSerializable("GroupsShowFragment.ARGUMENT_GROUP_TYPE");
    tabBarMode = (PeekMode) arguments.getSerializable("GroupsShowFragment.ARGUMENT_TAB_BAR_MODE");

    // Restores the selected feed source saved in onSaveInstanceState. On first creation the bundle
    // is null.
    attacher.restoreState(savedInstanceState);
  }

  @Override
  public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_groups_show, container, false);
    toolbar = (Toolbar) view.findViewById(R.id.actionbar);
    peekView = view.findViewById(R.id.suggest_popular);
    headerContainer = view.findViewById(R.id.groups_show_header_container);
    actionButton = (ImageButton) headerContainer.findViewById(R.id.create_groups);
    subtitleView = (TextView) headerContainer.findViewById(R.id.groups_show_group_members_count);
    statusView = (TextView) headerContainer.findViewById(R.id.groups_show_group_status);
    groupHeaderView = view.findViewById(R.id.groups_show_group_header);
    tabStrip = view.findViewById(R.id.tab_group);
    coverView = view.findViewById(R.id.cover_view);
    topicBanner = view.findViewById(R.id.topic_banner_container);
    return view;
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Opening a group not joined is reported to analytics as a peek.
    if (groupType == GroupMembership.NOT_JOINED) {
      WApplication.getAnalytics().trackSchoolPeeked();
    }

    saveListViewState();
    setupToolbar();
    setupPeek();
    setupTabs();
    setupGroupHeader();
    setupActionButton();
    setupTopicBanner();
  }

  @Override
  public void onStart() {
    super.onStart();

    // Bound again after onStop unbound it. The first start follows onViewCreated's bind, and
    // binding again there only sets the same click listener once more.
    if (topicBinder != null) {
      topicBinder.bind();
    }
  }

  @Override
  public void onStop() {
    super.onStop();

    if (topicBinder != null) {
      topicBinder.unbind();
    }
  }

  /**
   * Saves nothing, whatever the name suggests. It hides the status line for a group not joined and
   * subscribes a GroupsShowTitleUpdater to the presenter's feedSource topic.
   */
  private void saveListViewState() {
    if (groupType == GroupMembership.NOT_JOINED) {
      statusView.setVisibility(View.INVISIBLE);
    }
    presenter.subscribeAndPublish("feedSource", new GroupsShowTitleUpdater(this));
  }

  private void setupGroupHeader() {
    if (groupType == GroupMembership.JOINED) {
      groupPresenter = new GroupPresenter();
      // The header presenter receives the group at index 0 before GroupBinder binds, so the binder
      // has data when it is bound.
      groupPresenter.accept(0, group);
      new GroupBinder(this, groupHeaderView, groupPresenter).bind();

      // The invite banner is built around the cover view and the group's display name, and it is
      // refreshed at once.
      headerBinder = new InviteBanner(getActivity(), coverView, group.getDisplayName(), new GroupsShowRefreshCallback(this));
      headerBinder.refreshBanner();
    } else {
      groupHeaderView.setVisibility(View.GONE);
    }
  }

  private void setupActionButton() {
    FeedSourceHolder currentFeedSource = new FeedSourceHolder(EntryPoint.Group);
    if (groupType == GroupMembership.JOINED) {
      // Looks up the fragment tagged main in the activity's fragment manager. The cast fails if
      // that tag holds another fragment type.
      MainFragment fragment = (MainFragment) getActivity().getSupportFragmentManager().findFragmentByTag("main");
      actionBinder = new CreateButtonBinder(fragment, actionButton, 1, currentFeedSource);
      actionBinder.bind();
    } else {
      // The peek icon replaces the create action for groups the user has not joined.
      actionButton.setImageResource(R.drawable.ic_group_peek_create_group);
    }
  }

  private void setupPeek() {
    // Any other PeekMode leaves the peek view as the layout defines it.
    if (tabBarMode == PeekMode.DONT_SHOW_PEEK) {
      peekView.setVisibility(View.GONE);
    } else if (tabBarMode == PeekMode.SHOW_PEEK) {
      new SuggestPopularBinder(this, peekView, JoinButtonMode.SHOW_WITHOUT_JOIN_BUTTON).bind();
    }
  }

  private void setupToolbar() {
    if (toolbarMode == JoinButtonMode.HIDE) {
      toolbar.setVisibility(View.GONE);
    } else {
      View title = ToolbarTitles.addTitle(getActivity(), toolbar, group.getDisplayName());
      new BackButtonBinder(this, title).bind();
    }

    // This check is independent of the one above. SHOW_WITH_JOIN_BUTTON gets both the title with
    // back button and the group menu, while HIDE only hides the toolbar.
    if (toolbarMode == JoinButtonMode.SHOW_WITH_JOIN_BUTTON) {
      toolbar.inflateMenu(R.menu.group_toolbar);
      // A presenter separate from the header's, also holding the group at index 0.
      GroupPresenter presenter = new GroupPresenter();
      presenter.accept(0, group);
      new GroupToolbarBinder(presenter, toolbar, this).bind();
    }
  }

  private void setupTabs() {
    // Unlike the intro page, the header container is passed to the feed binder.
    new GroupsShowFeedBinder(this, presenter, attacher, (SlantedTabGroup) tabStrip, (ListView) listView, headerContainer).bind();
  }

  private void setupTopicBanner() {
    if (groupType == GroupMembership.TOPIC) {
      topicBanner.setVisibility(View.VISIBLE);
      // The banner text puts the group's display name into joined_topic_banner_text.
      topicBinder = new CreateButtonBinder(getActivity(), "create", topicBanner, 1,
                                           getResources().getString(R.string.joined_topic_banner_text, group.getDisplayName()),
                                           group,
                                           new FeedSourceHolder(EntryPoint.Group));
      topicBinder.bind();

      // The banner is set up as a list footer animated through the list wrapper. onDetach detaches
      // the controller.
      FooterAnimator footer = new FooterAnimator();
      footer.setup(topicBanner);
      topicController = new ListFooterController(footer, listWrapper);
      topicController.attach();
    } else {
      topicBanner.setVisibility(View.GONE);
    }
  }

  final void updateHeaderLayout(final boolean visible) {
    // Only joined groups have pull-to-refresh, so other types skip everything here. The bottom
    // margin is reset from the dimension on each call. The scroll helper is shown only when the
    // page is visible and the invite banner should show; otherwise only the margin is applied.
    if (hasPullToRefresh()) {
      scrollHelper.setBottomMargin(WApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.scroll_helper_additional_offset));

      if (groupType == GroupMembership.JOINED && headerBinder != null) {
        if (visible && headerBinder.shouldShow()) {
          scrollHelper.show();
        } else {
          scrollHelper.applyBottomMargin();
        }
      }
    }
  }

  @Override
  public void onVisibilityChanged(final boolean visible) {
    // The header layout is updated before the banner is shown or its hide cancelled, and the base
    // class is told last.
    updateHeaderLayout(visible);
    if (headerBinder != null && headerBinder.shouldShow()) {
      if (visible) {
        headerBinder.show();
      } else {
        headerBinder.cancelHide();
      }
    }
    super.onVisibilityChanged(visible);
  }

  @Override
  protected FeedPresenter createPresenter(final Bundle arguments, final Bundle savedInstanceState) {
    return new FeedPresenter(null);
  }

  @Override
  protected ListPresenterAdapter<FeedItem> createAdapter(final FeedPresenter presenter, final Bundle savedInstanceState) {
    // The feed presenter lists whispers only here, so the whisper adapter serves it.
    return (ListPresenterAdapter) new GroupsShowAdapter((ListPresenter) presenter, this, attacher, getLayoutInflater(savedInstanceState));
  }

  @Override
  protected String getTrackingName() {
    return buildStateKey(attacher.getConfig());
  }

  String buildStateKey(final PageRef source) {
    // Joined groups get an extra segment. A feed type printing as T tracks as
    // GroupsShowFragment.joined.T for a joined group and as GroupsShowFragment.T otherwise.
    return "GroupsShowFragment." + (groupType == GroupMembership.JOINED ? "joined." : "") + source.feedType.toString();
  }

  @Override
  public void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);

    // Only the feed source is saved. Unlike the intro page, no list state or header offset is
    // kept.
    attacher.saveState(outState);
  }

  @Override
  protected boolean hasPullToRefresh() {
    // Pull-to-refresh is enabled for joined groups only.
    return groupType == GroupMembership.JOINED;
  }

  @Override
  public void onDetach() {
    // Detached before super.onDetach and then nulled, so a later onDetach skips it.
    if (topicController != null) {
      topicController.detach();
      topicController = null;
    }

    super.onDetach();
  }
}
