/*
 * Shows one Whisper passed in the arguments, together with its replies. Fields are injected in the
 * constructor. onViewCreated reads the arguments, records the page, resets the activity count when
 * a notification id is present, and binds the item view through FeedItemBinder. onResume loads
 * replies and hands the item to the tracker under the "browser" source. onPause stops the tracker
 * and refreshes the presenter. onDestroyView unbinds.
 */
package sh.whisper.whipser.feed.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.Arrays;

import javax.inject.Inject;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.common.presenter.LoadingMode;
import sh.whisper.whipser.feed.adapter.FeedItemBinder;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.presenter.FeedItemPresenter;
import sh.whisper.whipser.feed.presenter.WhisperTrackerPresenter;
import sh.whisper.whipser.feed.usecase.FeedSourceProvider;
import sh.whisper.whipser.feed.usecase.FlagWhisper;
import sh.whisper.whipser.feed.widget.FeedItemView;

import unnamed.PageRef;
import unnamed.PushCountReset;

/**
 * A fragment that opens itself with a specific Whisper
 */
public class FeedBrowserFragment extends BaseFragment {
    /**
     * Callers put the whisper, its PageRef and an optional long notification id under these keys.
     */
    public static String ITEM_ARGUMENT_KEY = "FeedBrowserFragment.ARGUMENT_ITEM";
    public static String SOURCE_ARGUMENT_KEY = "FeedBrowserFragment.ARGUMENT_SOURCE";
    public static String NOTIFICATION_ID_ARGUMENT_KEY = "FeedBrowserFragment.ARGUMENT_NOTIFICATION_ID";
    private FeedItemPresenter itemPresenter;
    private WhisperTrackerPresenter trackerPresenter;
    private FeedItemBinder adapter;
    @Inject
    FeedSourceProvider feedSourceProvider;
    @Inject
    FlagWhisper flagWhisper;
    private PageRef source;

    public FeedBrowserFragment() {
        // Injecting in the constructor fills feedSourceProvider and flagWhisper before any
        // lifecycle method runs.
        WApplication.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_feed_browser, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments are required; a fragment created without them fails here with a
        // NullPointerException.
        Whisper whisper = (Whisper) getArguments().get(ITEM_ARGUMENT_KEY);

        // The page is tracked with the source that the arguments give.
        source = (PageRef) getArguments().get(SOURCE_ARGUMENT_KEY);
        WApplication.getAnalytics().trackBrowserPage(source);

        // A missing id reads as -1 and skips the reset; any id of 0 or more clears the count.
        long id = getArguments().getLong(NOTIFICATION_ID_ARGUMENT_KEY, -1);
        if (id >= 0) {
            PushCountReset.clearActivityCountNow(getActivity());
        }

        FeedItemView itemView = (FeedItemView) view.findViewById(R.id.whisper_card);
        itemPresenter = new FeedItemPresenter(this);
        itemPresenter.getWhisperCardPresenter().setVisible(false);
        itemPresenter.setWhisper(whisper);

        trackerPresenter = new WhisperTrackerPresenter();
        trackerPresenter.setTrackingSource("browser");

        adapter = FeedItemBinder.create(this, itemPresenter, itemView, source);
        ImageButton backButton = (ImageButton) view.findViewById(R.id.popup_url_back);
        backButton.setOnClickListener(new BackClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with FeedItemBinder.create in onViewCreated.
        adapter.unbind();
    }

    @Override
    public void onPause() {
        trackerPresenter.stop();
        itemPresenter.refresh();
        super.onPause();
    }

    @Override
    public void onResume() {
        itemPresenter.loadReplies(LoadingMode.Show);

        trackerPresenter.resume();
        // The single item is tracked as a one-element list, after the tracker has resumed.
        trackerPresenter.trackItems(Arrays.asList(itemPresenter.getItem()));
        super.onResume();
    }
}
