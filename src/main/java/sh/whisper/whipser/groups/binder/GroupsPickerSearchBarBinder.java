/*
 * Drives the groups picker search screen by extending the basic search bar. Its query handler
 * forwards each query to the GroupsPickerPresenter and toggles the container and empty view, and
 * the empty message carries a support link. An inner PresenterBinder runs EmptyViewUpdater for the
 * presenter's items key and is bound and unbound together with this binder. Clicking the link
 * starts a chain that gets the user's auth, loads a support whisper and opens a chat with it.
 */
package sh.whisper.whipser.groups.binder;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import javax.inject.Inject;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.feed.client.WhisperClient;
import sh.whisper.whipser.groups.presenter.GroupsPickerPresenter;
import sh.whisper.whipser.user.usecase.UserLocator;

import unnamed.LoggingTransformer;
import unnamed.Result;
import unnamed.StringUtils;

public class GroupsPickerSearchBarBinder extends SearchBarBinder {
    /**
     * Package-private fields are read by EmptyViewUpdater, SupportLinkSpan and the support chain
     * callbacks.
     */
    BaseActivity activity;
    GroupsPickerPresenter presenter;
    ListView listView;
    View emptyView;
    private View container;
    private TextView emptyTitleView;
    private TextView emptyMessageView;
    private PresenterBinder presenterBinder;
    private ClickableSpan supportLinkSpan;

    @Inject
    WhisperClient whisperClient;

    public GroupsPickerSearchBarBinder(BaseActivity activity, GroupsPickerPresenter presenter, View row) {
        super(row);
        this.activity = activity;
        this.container = row.findViewById(R.id.container);
        this.presenter = presenter;
        this.emptyView = row.findViewById(R.id.emptyView);
        this.listView = (ListView) row.findViewById(R.id.list);
        this.emptyTitleView = (TextView) emptyView.findViewById(R.id.emptyTitle);
        this.emptyMessageView = (TextView) emptyView.findViewById(R.id.emptyMessage);
        // One span instance is kept so each bind attaches the same click handler.
        this.supportLinkSpan = new SupportLinkSpan(this);

        presenterBinder = new PresenterBinder(presenter);
        presenterBinder.add(ListPresenter.ITEMS_KEY, new EmptyViewUpdater(this));
        WApplication.inject(this);
    }

    @Override
    public void bind() {
        super.bind();

        String linkText = activity.getResources().getString(R.string.group_picker_empty_query_support_message_link);
        String fullText = activity.getResources().getString(R.string.group_picker_empty_query_support_message, linkText);
        // Example: full text "Reach us here" with link text "here" gives index 9 and length 4, so
        // both spans cover characters 9 to 13. The full text must contain the link text, since -1
        // is not a valid span start.
        int linkTextIndex = fullText.indexOf(linkText);
        int linkTextLength = linkText.length();

        SpannableStringBuilder string = new SpannableStringBuilder(fullText);
        // INCLUSIVE_EXCLUSIVE: text inserted at the span start joins the span, text inserted at
        // its end does not.
        string.setSpan(supportLinkSpan, linkTextIndex, linkTextIndex + linkTextLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(new UnderlineSpan(), linkTextIndex, linkTextLength + linkTextIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        emptyMessageView.setText(string);
        emptyTitleView.setText(activity.getResources().getString(R.string.group_picker_empty_query_title, ""));
        // enable link color and click handling
        emptyMessageView.setMovementMethod(LinkMovementMethod.getInstance());
        // The items callback is bound last, after the empty view texts are set.
        presenterBinder.bind();
    }

    @Override
    public void unbind() {
        super.unbind();
        // Clearing the text also drops the span from the view.
        emptyMessageView.setText(null);
        emptyMessageView.setMovementMethod(null);
        presenterBinder.unbind();
    }

    @Override
    protected void onQueryChanged(String query) {
        super.onQueryChanged(query);
        WApplication.getAnalytics().trackSchoolSearched();
        presenter.onQueryChanged(query);
        // Empty query: container shown, empty view hidden and detached. Any other query hides the
        // container and leaves the empty view to EmptyViewUpdater when items change.
        container.setVisibility(StringUtils.isEmpty(query) ? View.VISIBLE : View.GONE);
        if (StringUtils.isEmpty(query)) {
            emptyView.setVisibility(View.GONE);
            listView.setEmptyView(null);
        }
        // The title is rebuilt with the current query on every change.
        emptyTitleView.setText(activity.getResources().getString(R.string.group_picker_empty_query_title, query));
    }

    /**
     * Runs on a link click: the auth result feeds WhisperFetchCallback,
     * SupportConversationCallback handles the fetched whisper on the UI thread executor, and a
     * last step logs under the given key.
     */
    final void openSupportConversation() {
        UserLocator.getInstance().getWhisperAuth()
                .onSuccessTask(new WhisperFetchCallback(this))
                .continueWith(new SupportConversationCallback(this), Result.UI_THREAD_EXECUTOR)
                .continueWith(LoggingTransformer.forVoidKey("MainSettingsFragment.startSupportConversation"));
    }
}
