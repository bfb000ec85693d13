/*
 * Shows the inbox conversation list with a toolbar button and a long press that open a
 * multi-select action mode, and a swipe panel whose bottom margin depends on whether any
 * conversations exist. onViewCreated wires up the views, presenter, listeners and panel. After
 * that, count changes and visibility changes call refreshState, which lays out the panel and shows
 * the action mode container only when the list is non-empty. Back presses and view destruction
 * close any open mode. Static helpers build argument bundles for conversation and notification
 * requests.
 */
package sh.whisper.whipser.message.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.common.widget.EmptyLayout;
import sh.whisper.whipser.common.widget.ScrollResponderAttacher;
import sh.whisper.whipser.message.activity.ChatActivity;
import sh.whisper.whipser.message.model.ConversationModel;
import sh.whisper.whipser.message.presenter.ConversationsPresenter;
import sh.whisper.whipser.message.store.MessageStore;
import sh.whisper.whipser.message.widget.ActionModeContainer;
import sh.whisper.whipser.message.widget.ConversationsView;

import unnamed.ConfirmDialog;
import unnamed.FeedType;
import unnamed.FragmentPanel;
import unnamed.PushCountReset;

public class ConversationsFragment extends BaseFragment {

    public ConversationsFragment() {
        // inject
        WApplication.inject(this);
    }

    /**
     * Builds a request-type-1 bundle holding the notification id, the conversation identifiers and
     * the nickname. A null gender leaves the gender key absent.
     */
    public static Bundle createConversationArgs(final Context context, final long notificationId, final String wid, final String conversationId, final String peerId, final String nickname, final Integer gender) {
        final Bundle bundle = new Bundle();
        bundle.putInt("ConversationsFragment.ARGUMENT_REQUEST_TYPE", 1);
        bundle.putLong("ConversationsFragment.NOTIFICATION_ID", notificationId);
        bundle.putString("wid", wid);
        bundle.putString("conversationId", conversationId);
        bundle.putString("peerId", peerId);
        bundle.putString("nickname", nickname);
        if (gender != null) {
            bundle.putInt("gender", gender);
        }
        return bundle;
    }

    /**
     * Builds a request-type-2 bundle that carries only the notification id.
     */
    public static Bundle createNotificationArgs(final Context context, final long notificationId) {
        final Bundle bundle = new Bundle();
        bundle.putInt("ConversationsFragment.ARGUMENT_REQUEST_TYPE", 2);
        bundle.putLong("ConversationsFragment.NOTIFICATION_ID", notificationId);
        return bundle;
    }

    /**
     * Non-null only while an action mode is open; set by startActionMode and cleared in
     * onDestroyActionMode.
     */
    ActionMode actionMode;
    ConversationsPresenter presenter;
    @Inject
    MessageStore store;
    /**
     * Created in onViewCreated and null before that, which updateLayout checks.
     */
    FragmentPanel swipeHelper;
    private ScrollResponderAttacher listHelper;
    ConversationsView conversationsView;
    private ActionModeContainer actionModeContainer;
    private ActionMode.Callback actionModeCallback = new ConversationsActionModeCallback(this);
    /**
     * Confirmation dialog of the open action mode; null whenever no mode is open.
     */
    ConfirmDialog progressDialog;
    Toolbar toolbar;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(2130903081, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Resets the message push count each time the inbox view is created, as ChatFragment also
        // does.
        PushCountReset.clearMessageCount(getActivity());

        conversationsView = (ConversationsView) view.findViewById(2131427442);
        actionModeContainer = (ActionModeContainer) view.findViewById(2131427443);
        toolbar = (Toolbar) view.findViewById(2131427440);
        // The button is inflated without a parent and added to the toolbar by hand; tapping it
        // starts the action mode.
        Button sectionButton = (Button) View.inflate(getActivity(), 2130903131, null);
        sectionButton.setText(getResources().getString(2131099730));
        sectionButton.setOnClickListener(new StartActionModeClickListener(this));
        toolbar.addView(sectionButton);

        presenter = new ConversationsPresenter(conversationsView);
        conversationsView.setOnConversationLongClickedListener(new ConversationLongClickListener(this));
        // set the count change listener
        presenter.subscribeAndPublish("count", new CountChangeListener(this));
        conversationsView.setOnConversationClickedListener(new ConversationClickListener(this));

        setupEmptyView(conversationsView.getEmptyView());

        // Any refreshState call made before swipeHelper is set skips the panel layout, because
        // updateLayout checks for a null swipeHelper.
        listHelper = new ScrollResponderAttacher(conversationsView.getConversationListView(), false);
        swipeHelper = new FragmentPanel(this, listHelper);

        // Stays hidden until refreshState finds conversations.
        actionModeContainer.setVisibility(View.GONE);
    }

    /*package*/ final void startActionMode() {
        // Finishing an open mode first keeps at most one mode active.
        finishActionMode();
        actionMode = actionModeContainer.startActionMode(actionModeCallback);
        WApplication.getAnalytics().trackInboxEditMenu();
    }

    /**
     * Returns whether an open mode was finished; handleBackPressed reports this as the back press
     * being handled.
     */
    private boolean finishActionMode() {
        boolean handledBack = false;
        if (actionMode != null) {
            actionMode.finish();
            handledBack = true;
        }
        return handledBack;
    }

    private void setupEmptyView(EmptyLayout emptyView) {
        emptyView.setImage(2130837756);
        emptyView.setDesc(2131099734);
    }

    /**
     * The panel margin depends on whether the list has entries; it is applied, and the panel shown,
     * only while visible.
     */
    private void updateLayout(boolean hasConversations, boolean visible) {
        if (swipeHelper != null) {
            // For example, three conversations select the first dimension and zero conversations
            // select the second.
            if (hasConversations) {
                swipeHelper.setBottomMargin(WApplication.getInstance().getResources().getDimensionPixelOffset(2131361836));
            } else {
                swipeHelper.setBottomMargin(WApplication.getInstance().getResources().getDimensionPixelOffset(2131361837));
            }

            if (visible) {
                swipeHelper.registerObserver();
                swipeHelper.applyBottomMargin();
                swipeHelper.show();
            }
        }
    }

    private void setActionModeVisible(boolean visible) {
        // Any open action mode is finished on every call, even when the container stays visible.
        finishActionMode();
        if (actionModeContainer != null) {
            actionModeContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /*package*/ final void refreshState(final boolean visible) {
        // presenter is null before onViewCreated, so earlier visibility changes do nothing.
        if (presenter != null) {
            updateLayout(presenter.getCount() > 0, visible);
            setActionModeVisible(presenter.getCount() > 0);
        }
    }

    @Override
    public void onVisibilityChanged(final boolean visible) {
        refreshState(visible);
        super.onVisibilityChanged(visible);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume decrements and pause increments the presenter's loading counter, so each
        // pause-resume pair leaves it unchanged.
        presenter.decrementLoading();
    }

    @Override
    public void onPause() {
        presenter.incrementLoading();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Ends the action mode before the views it uses are destroyed.
        finishActionMode();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        WApplication.getAnalytics().trackInboxPage();
    }

    void openConversation(ConversationModel model) {
        // Conversations opened from this list are always launched with the Inbox feed type.
        FeedType feedType = FeedType.Inbox;
        ChatActivity.startForConversation((BaseActivity) getActivity(), model.conversation, feedType);
    }

    @Override
    public boolean handleBackPressed() {
        // The base result is ignored; only finishing an open action mode counts as handling the
        // back press.
        super.handleBackPressed();
        return finishActionMode();
    }

}
