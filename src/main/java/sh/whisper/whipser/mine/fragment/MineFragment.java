/*
 * Shows one of the user's own feeds, either their whispers or their hearts, chosen by the feed key
 * in the fragment arguments. onCreate reads that key into feedType and feedSpec, which the
 * presenter, the tracking name, the empty view and each row's binder then use. refreshPresenter
 * forces a reload only when asked, or when the settings store records activity newer than
 * lastLoadTime. That time is saved and restored with the instance state, so staleness is still
 * judged correctly after the fragment is recreated. Rows are built by MineListAdapter, which pairs
 * each item view with its own WhisperCardPresenter.
 */
package sh.whisper.whipser.mine.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.adapter.ListPresenterAdapter;
import sh.whisper.whipser.common.presenter.IndexedConsumer;
import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.common.widget.EmptyLayout;
import sh.whisper.whipser.feed.fragment.BaseFeedListFragment;
import sh.whisper.whipser.feed.model.FeedItem;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.presenter.FeedPresenter;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;
import sh.whisper.whipser.feed.usecase.FeedSource;
import sh.whisper.whipser.feed.usecase.FeedSourceProvider;

import unnamed.FeedTypes;
import unnamed.FooterVisibility;
import unnamed.PageRef;
import unnamed.SettingsPrefs;
import unnamed.WhisperCardBinder;

public class MineFragment extends BaseFeedListFragment {

  public static final String TYPE_ARGUMENT = "MineFragment.TYPE_ARGUMENT";
  private static final String LAST_LOAD_TIME = "MineFragment.LAST_LOAD_TIME";

  /**
   * Parsed from the feed key in onCreate and read by MineListAdapter whenever it binds a row.
   */
  PageRef feedSpec;
  @Inject FeedSourceProvider feedSourceProvider;
  private String feedType;
  /**
   * -1 means never loaded, so any recorded last-feed or last-heart time above it makes isStale
   * true.
   */
  private long lastLoadTime = -1;

  public MineFragment() {
    // Injection runs in the constructor, so feedSourceProvider is set before any lifecycle
    // callback runs.
    WApplication.inject(this);
  }

  @Override
  protected FeedPresenter createPresenter(Bundle savedInstanceState, Bundle arguments) {
    // A presenter is only built from the fragment's arguments; without them this throws, so
    // callers must supply a bundle.
    if (arguments == null) {
      throw new IllegalStateException("Unable to create FeedPresenter");
    } else {
      // The source is looked up by feedType, which is set in onCreate; the bundle passed here is
      // only null-checked.
      return new FeedPresenter(feedSourceProvider.getSourceById(feedType));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Bundle args = getArguments();
    // getArguments() is not null-checked, so the fragment must be created with a bundle holding
    // TYPE_ARGUMENT.
    feedType = args.getString(TYPE_ARGUMENT);
    feedSpec = PageRef.fromFeedKey(feedType);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final EmptyLayout emptyView = (EmptyLayout) view.findViewById(R.id.empty);
    applyEmptyState(emptyView);
    listView.setEmptyView(emptyView);
  }

  @Override
  protected boolean isTrackingEnabled() {
    return true;
  }

  @Override
  protected String getTrackingName() {
    // The feed type is appended to the base name, so the whispers and hearts feeds are tracked
    // under separate names.
    return super.getTrackingName() + "." + feedSpec.feedType.toString();
  }

  @Override
  public void onStart() {
    super.onStart();
    WApplication.getAnalytics().trackMePage();
  }

  @Override
  public void onResume() {
    super.onResume();
    // onViewCreated made this the list's empty view, so it is set by the time onResume runs;
    // INVISIBLE keeps its layout space, unlike GONE.
    final View emptyView = listView.getEmptyView();
    if (emptyView.getVisibility() == View.VISIBLE) {
      emptyView.setVisibility(View.INVISIBLE);
    }
  }

  @Override
  protected void refreshPresenter(boolean force) {
    // Example: lastLoadTime 1000 with a recorded last-feed time of 1500 is stale, so a full
    // refresh runs and lastLoadTime becomes the current clock; with lastLoadTime -1, any positive
    // recorded time counts as stale.
    if (force || isStale(lastLoadTime)) {
      super.refreshPresenter(true);
      lastLoadTime = System.currentTimeMillis();
    } else {
      super.refreshPresenter(false);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putLong(LAST_LOAD_TIME, lastLoadTime);
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    if (savedInstanceState != null) {
      // Falls back to -1, the same never-loaded value the field starts with.
      lastLoadTime = savedInstanceState.getLong(LAST_LOAD_TIME, -1);
    }
  }

  /**
   * Only the two known feed ids are compared; a null source or any other id is never stale, so
   * such feeds reload only when forced.
   */
  private boolean isStale(long lastLoadTime) {
    final FeedSource feedSource = presenter.getFeedSource();
    if (feedSource != null) {
      if (feedSource.feedId.equals(FeedTypes.myWhispersKey)) {
        // The settings store holds the time of the latest activity for each feed; a time later
        // than the last load means the list is out of date.
        return SettingsPrefs.getLastFeedTime(getActivity()) > lastLoadTime;
      } else if (feedSource.feedId.equals(FeedTypes.myHeartsKey)) {
        return SettingsPrefs.getLastHeartTime(getActivity()) > lastLoadTime;
      }
    }
    return false;
  }

  private void applyEmptyState(EmptyLayout v) {
    // Any feed type other than the whispers key, including the hearts key, gets the heart image
    // and text.
    if (feedType.equals(FeedTypes.myWhispersKey)) {
      v.setImage(R.drawable.ic_whisper_gray_large);
      v.setDesc(R.string.whispers_empty_whispers);
    } else {
      v.setImage(R.drawable.ic_heart_gray_large);
      v.setDesc(R.string.whispers_empty_hearts);
    }
  }

  @Override
  protected ListPresenterAdapter<FeedItem> createAdapter(FeedPresenter presenter, Bundle instance) {
    // The raw cast lets this Whisper adapter stand in for the FeedItem adapter the base class
    // expects.
    return (ListPresenterAdapter) new MineListAdapter(this, presenter);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    return inflater.inflate(R.layout.fragment_whisper_feed, container, false);
  }

  /**
   * Builds each row from feed_item_whisper, feeds the row's whisper to a fresh
   * WhisperCardPresenter, and has a WhisperCardBinder connect that presenter to the view and the
   * fragment.
   */
  private static class MineListAdapter extends ListPresenterAdapter<Whisper> {

    final MineFragment fragment;
    private LayoutInflater inflater;

    public MineListAdapter(MineFragment fragment, ListPresenter presenter) {
      super(presenter);
      this.fragment = fragment;
      // The fragment must already be attached to an activity when this adapter is built, or
      // getActivity() returns null.
      inflater = fragment.getActivity().getLayoutInflater();
    }

    @Override
    protected View createItemView(int position, ViewGroup container, IndexedConsumer<Whisper> view) {
      final View root = inflater.inflate(R.layout.feed_item_whisper, container, false);
      // The binders read the whisper as soon as they are bound, so the row's presenter gets it first.
      view.accept(position, getItem(position));
      // The presenter from createItemPresenter is cast to WhisperCardPresenter; both methods must stay
      // in step.
      new WhisperCardBinder((WhisperCardPresenter) view, root, fragment, fragment.feedSpec).bind();
      return root;
    }

    @Override
    protected IndexedConsumer<Whisper> createItemPresenter() {
      return new WhisperCardPresenter();
    }

    @Override
    public void bindView(View view, int position, Whisper model) {
      // Binding only updates footer visibility from the row position and the total count; the card
      // content is set up in createItemView.
      FooterVisibility.setFooterVisibility(getCount(), position, view);
    }
  }
}
