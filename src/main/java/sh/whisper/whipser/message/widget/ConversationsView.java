/*
 * Vertical container for the conversation list, its empty-state layout and a swipe refresh layout.
 * The constructor inflates the layout, links the empty view to the list, caches the list's
 * ConversationAdapter, and installs item click and long-click listeners built around this view.
 * The click and long-click callbacks given through the setters are kept in package-visible fields.
 */
package sh.whisper.whipser.message.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.widget.EmptyLayout;
import sh.whisper.whipser.message.adapter.ConversationAdapter;

public class ConversationsView extends LinearLayout {

    private SwipeRefreshLayout refreshLayout;
    private EmptyLayout emptyLayout;

    private ConversationListView listView;
    ConversationClickCallback conversationClickListener;
    ConversationLongClickCallback longClickListener;
    ConversationAdapter adapter;

    public ConversationsView(Context context) {
        this(context, null);
    }

    public ConversationsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.apptheme_primary_light_color));
        LayoutInflater.from(context).inflate(R.layout.widget_conversations_view, this, true);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        // The swipe gesture is turned off; setRefreshing drives the indicator directly.
        refreshLayout.setEnabled(false);
        listView = (ConversationListView) findViewById(R.id.list_view);
        listView.setBackgroundColor(Color.WHITE);
        emptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        // The list shows emptyLayout in its place whenever its adapter has no items.
        listView.setEmptyView(emptyLayout);
        // This getAdapter is the unwrapping override, so the cached adapter is the
        // ConversationAdapter itself.
        adapter = listView.getAdapter();
        setupListeners();
    }

    public EmptyLayout getEmptyView() {
        return emptyLayout;
    }

    private void setupListeners() {
        listView.setOnItemClickListener(new ConversationClickListener(this));
        listView.setOnItemLongClickListener(new ConversationLongClickListener(this));
    }

    public void setOnConversationClickedListener(ConversationClickCallback listener) {
        this.conversationClickListener = listener;
    }

    public void setOnConversationLongClickedListener(ConversationLongClickCallback listener) {
        this.longClickListener = listener;
    }

    public void setRefreshing(boolean refreshing) {

        if (refreshing) {
            refreshLayout.setRefreshing(true);
        } else {
            refreshLayout.setRefreshing(false);
        }
    }

    public ConversationAdapter getAdapter() {
        return adapter;
    }

    public ConversationListView getConversationListView() {

        return listView;
    }
}
