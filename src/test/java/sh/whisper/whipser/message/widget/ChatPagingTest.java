/*
 * Builds a chat screen by hand (a host activity, a headless BaseFragment, a ChatView and a
 * ChatPresenter) over 25 stored peer messages, then reads the adapter's item ids to check paging.
 * Starting and resuming the presenter triggers the first load. Each pull-down is simulated by
 * turning the refresh spinner on and calling ChatRefreshListener directly, then waiting until the
 * load turns it off. The ids come from the store in insertion order, so each expected order is
 * built from the stored list.
 */
package sh.whisper.whipser.message.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sh.whisper.whipser.message.usecase.ChatFixtures.waitUntil;

import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.message.model.ChatModel;
import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.model.MessageModel;
import sh.whisper.whipser.message.presenter.ChatPresenter;
import sh.whisper.whipser.message.store.MessageStore;
import sh.whisper.whipser.message.usecase.ChatFixtures;

/**
 * A chat shows its newest page of messages oldest first; pulling down puts the older ones above
 * them in order. A chat started from a reply gets the reply as a placeholder on top once the
 * oldest page has come in, and only once.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPagingTest {

    @Test
    public void olderPagesArePrependedInOrderUnderTheReplyPlaceholder() throws Exception {
        // a chat about a reply (wid) under a whisper (masterWid), with 25 messages of the peer
        ChatModel chat = ChatFixtures.chat("paging-w", "paging-reply", "paging-p");
        MessageStore store = ChatFixtures.store();
        Conversation conversation = ChatFixtures.conversation(store, chat, "paging-c");
        List<Long> stored = new ArrayList<>();
        // Times are i * 1000 ms, so m1 is the oldest and m25 the newest; STATE_READ means none of
        // them is unread.
        for (int i = 1; i <= 25; i++) {
            stored.add(ChatFixtures.received(store, conversation, "m" + i, i * 1000L, Message.STATE_READ)._id);
        }

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseFragment fragment = new BaseFragment();
        // executePendingTransactions attaches the fragment now, since commit alone only queues the
        // transaction and the presenter receives the fragment at once.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "chat").commit();
        activity.getSupportFragmentManager().executePendingTransactions();
        ChatView chatView = new ChatView(activity);
        ChatPresenter presenter = new ChatPresenter(fragment, chat, chatView);
        MessageAdapter adapter = chatView.messageList.getAdapter();

        presenter.onStart();
        presenter.onResume();
        // the first page is the newest 20 (page size), oldest first, with no placeholder yet
        waitUntil(() -> adapter.getCount() == 20);
        // subList(5, 25) is m6 to m25: the newest 20, oldest first.
        assertEquals(stored.subList(5, 25), ids(adapter));
        // Item 0 is m6, the oldest of the first page.
        assertEquals("m6", ((MessageModel) adapter.getItem(0)).message);

        // pulling down loads the 5 older ones: a short page, so the reply goes on top
        pullDown(chatView);
        // 26 is the 25 messages plus the placeholder: the older page brings only 5 (m1 to m5),
        // fewer than 20, which marks it as the oldest.
        assertEquals(26, adapter.getCount());
        List<Long> expected = new ArrayList<>();
        expected.add(MessageModel.STARTER_MESSAGE_ID);
        expected.addAll(stored);
        assertEquals(expected, ids(adapter));
        // Six items went in above the first page: five messages and the placeholder.
        assertEquals(6, adapter.getPrependedCount());
        assertTrue(((MessageModel) adapter.getItem(0)).isStarter());
        // The placeholder carries the chat's wid, the reply, not masterWid.
        assertEquals("paging-reply", ((MessageModel) adapter.getItem(0)).wid);
        // The placeholder row reports view type 3, while m1 below it reports 0 like any peer
        // message.
        assertEquals(3, adapter.getItemViewType(0));
        assertEquals(0, adapter.getItemViewType(1));

        // pulling down again finds nothing older and adds no second placeholder
        pullDown(chatView);
        // Unchanged after the second pull-down: nothing older came and no second placeholder was
        // added.
        assertEquals(expected, ids(adapter));
        presenter.onPause();
    }

    /** What a pull-down does: the spinner shows and the list's refresh listener runs; a finished load hides it. */
    private static void pullDown(ChatView chatView) throws InterruptedException {
        final SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) chatView.findViewById(R.id.refresh_layout);
        // The spinner must be on before the listener runs, or the wait below would end at once
        // without a load.
        refreshLayout.setRefreshing(true);
        new ChatRefreshListener(chatView).onRefresh();
        // Returns once the load has turned the spinner off.
        waitUntil(() -> !refreshLayout.isRefreshing());
    }

    private static List<Long> ids(MessageAdapter adapter) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row's id is its message's stored id, or STARTER_MESSAGE_ID for the placeholder.
            ids.add(adapter.getItemId(i));
        }
        return ids;
    }
}
