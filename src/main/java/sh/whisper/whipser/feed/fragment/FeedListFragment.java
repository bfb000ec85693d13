/*
 * Fragment that shows a tabbed feed list. The FeedPresenter holds the items, while the
 * PageSourceBinder in presenter2 holds the selected feed page and carries it across saved state.
 * FeedListBinder ties the tabs, the list and the empty view together once the view exists. When a
 * publish screen returns a publication id, the publication is loaded and inserted through the
 * PublicationLoader continuation chain. Events that arrive while the fragment is resumed then
 * report the outcome for that id. Rows are built by FeedListAdapter, and their per-row adapters
 * are kept so they can be recycled when the view is destroyed.
 */
package sh.whisper.whipser.feed.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.common.adapter.ListPresenterAdapter;
import sh.whisper.whipser.common.binder.Binder;
import sh.whisper.whipser.common.presenter.IndexedConsumer;
import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.common.widget.tabstrip.SlantedTabGroup;
import sh.whisper.whipser.feed.activity.FeedBrowserActivity;
import sh.whisper.whipser.feed.adapter.FeedListItemAdapter;
import sh.whisper.whipser.feed.binder.ListScrollBinder;
import sh.whisper.whipser.feed.model.CreateCard;
import sh.whisper.whipser.feed.model.FeedItem;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.presenter.FeedListItemPresenter;
import sh.whisper.whipser.feed.presenter.FeedPresenter;
import sh.whisper.whipser.feed.presenter.PageSourceBinder;
import sh.whisper.whipser.feed.usecase.FeedSourceProvider;
import sh.whisper.whipser.main.fragment.MainFragment;
import sh.whisper.whipser.publish.module.PublisherModule;
import sh.whisper.whipser.publish.usecase.WhisperPublisher;

import unnamed.LoadingDialogs;
import unnamed.LoggingTransformer;
import unnamed.PageRef;
import unnamed.Result;
import unnamed.TimedError;
import unnamed.TimedText;
import unnamed.UserGuideBinder;

public class FeedListFragment extends BaseFeedListFragment {
    /**
     * Holds the selected feed page. Its config supplies the tracking name and the page for opened
     * whispers, and it is also passed to every row adapter.
     */
    PageSourceBinder presenter2 = new PageSourceBinder();
    View feedEmptyView;

    /**
     * Every item adapter created by createItemView is kept here so onDestroyView can recycle them all
     * together.
     */
    List<FeedListItemAdapter> itemAdapters = new ArrayList<FeedListItemAdapter>();
    /**
     * Id of the last publication returned through onActivityResult. The TimedText and TimedError
     * handlers compare event timestamps against it.
     */
    private long publicationId;
    @Inject
    WhisperPublisher publisher;
    @Inject
    FeedSourceProvider feedSourceProvider;

    {WApplication.inject(this);}

    public void openWhisper(int position, Whisper item) {
        // Taps are ignored while the presenter is still loading.
        if (!presenter.getLoading()) {
            FeedBrowserActivity.start((BaseActivity) getActivity(), item, presenter2.getConfig());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause, so the onEventMainThread handlers below only receive
        // events while the fragment is resumed.
        PublisherModule.getInstance().register(this);

        View backgroundImageView = listView.getEmptyView();
        // A visible empty view is made INVISIBLE rather than GONE, so it keeps its space in the
        // layout.
        if (backgroundImageView != null && backgroundImageView.getVisibility() == View.VISIBLE){
            backgroundImageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PublisherModule.getInstance().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Only request code 1 is handled. A missing extra yields -1, and any id of zero or
                // below is skipped.
                case 1:
                    publicationId = data.getLongExtra("publicationId", -1);
                    if (publicationId > 0) {
                        loadAndInsertPublication(publicationId);
                    }
                    break;
            }
        }
    }

    private void loadAndInsertPublication(long publicationId) {
        // The loaded publication goes to PublicationLoader on the background executor, and the
        // logging step keyed by this name is chained last.
        publisher.loadPublication(publicationId).continueWithTask(new PublicationLoader(this), Result.BACKGROUND_EXECUTOR).continueWithTask(LoggingTransformer.forKey("FeedListFragment.loadAndInsertNewPublication"));
    }

    @Override
    protected FeedPresenter createPresenter(Bundle savedInstanceState, Bundle arguments) {
        return new FeedPresenter(null);
    }

    @Override
    protected ListPresenterAdapter<FeedItem> createAdapter(FeedPresenter presenter, Bundle savedInstanceState) {
        return new FeedListAdapter(this, presenter, getLayoutInflater(savedInstanceState));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onViewCreated, so the selected page is restored before
        // FeedListBinder binds the tabs.
        presenter2.restoreState(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by the base call is discarded; this inflated layout is used instead.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.activity_whisper_list, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ActionBar actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) { actionBar.hide(); }
        // feedEmptyView must be assigned before subscribeFeedSource, because the EmptyViewUpdater
        // it subscribes reads this field.
        feedEmptyView = view.findViewById(R.id.twist_empty_view);
        saveListViewState();
        findListView(view);

        subscribeFeedSource();
    }

    private void saveListViewState() {
        // One ListScrollBinder is bound on the list wrapper for each of the two text views.
        Binder user = new ListScrollBinder(listWrapper, R.id.new_user_txt);
        Binder thread = new ListScrollBinder(listWrapper, R.id.first_thread_text);
        user.bind(); thread.bind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each row adapter is recycled, and the list is then cleared so that a later destroy does
        // not recycle the same adapters again.
        for (FeedListItemAdapter adapter : itemAdapters) {
            adapter.recycle();
        }
        itemAdapters.clear();
    }

    private void subscribeFeedSource() {
        // EmptyViewUpdater is subscribed under the presenter's "feedSource" key.
        presenter.subscribeAndPublish("feedSource", new EmptyViewUpdater(this));
    }

    private void findListView(View parent) {
        SlantedTabGroup tabGroup = (SlantedTabGroup) parent.findViewById(R.id.tab_group);
        View empty_view = parent.findViewById(R.id.twist_empty_view);
        // getParentFragment() must return a MainFragment, or this cast throws ClassCastException.
        new UserGuideBinder((MainFragment) getParentFragment(), presenter).bind();
        new FeedListBinder(this, presenter, presenter2, tabGroup, (ListView) listView, empty_view).bind();
    }

    public void onEventMainThread(TimedText e) {
        // Matching the timestamp against publicationId ignores events that belong to other
        // publications.
        if (e.timestamp == publicationId) {
            LoadingDialogs.showTimedDialog(getActivity(), R.string.feed_list_publication_inserted_alert);
        }
    }

    public void onEventMainThread(TimedError e) {
        if (e.timestamp == publicationId) {
            Toast.makeText(getActivity(), R.string.feed_list_publication_error_alert, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected String getTrackingName() {
        return buildPresenterTag(presenter2.getConfig());
    }

    String buildPresenterTag(PageRef source) {
        // A feedType whose toString is X gives the tag "FeedListFragment.X".
        return "FeedListFragment." + source.feedType.toString();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with restoreState in onCreate.
        presenter2.saveState(outState);
    }

    /**
     * Adapter with two row types: whispers use type 0 and create cards use type 1.
     */
    class FeedListAdapter extends ListPresenterAdapter<FeedItem> {
        final FeedListFragment owner;
        private LayoutInflater inflater;

        public FeedListAdapter(FeedListFragment owner, ListPresenter<FeedItem> presenter, LayoutInflater inflater) {
            super(presenter);
            this.owner = owner;
            this.inflater = inflater;
        }

        @Override
        protected View createItemView(int position, ViewGroup parent, IndexedConsumer<FeedItem> itemPresenter) {
            // The row's view type and binders depend on the item, so it is bound before the row is built.
            itemPresenter.accept(position, getItem(position));
            // The cast holds because createItemPresenter always returns a FeedListItemPresenter.
            FeedListItemAdapter adapter = new FeedListItemAdapter((FeedListItemPresenter) itemPresenter, inflater, parent, presenter2, owner);
            itemAdapters.add(adapter);
            return adapter.createView();
        }

        @Override
        protected IndexedConsumer<FeedItem> createItemPresenter() {
            return new FeedListItemPresenter(getActivity(), owner);
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            FeedItem item = getItem(position);
            // Any other item gets -1, which is Android's ITEM_VIEW_TYPE_IGNORE, so such rows are
            // not recycled by the list.
            return item instanceof Whisper ? 0 : item instanceof CreateCard ? 1 : -1;
        }
    }
}
