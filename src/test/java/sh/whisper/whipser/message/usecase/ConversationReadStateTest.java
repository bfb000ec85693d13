/*
 * Drives one conversation through gossip delivery and the chat's first load, checking unread
 * counts at two levels: the conversation row from the finder and the tab count from
 * MessageCountPresenter. The tab count is measured as a change from its value at the start,
 * because the store is shared with other tests. Each gossip event is awaited by polling the store
 * for its mid before the next one is sent, so the two messages are stored in order.
 */
package sh.whisper.whipser.message.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sh.whisper.whipser.message.usecase.ChatFixtures.await;
import static sh.whisper.whipser.message.usecase.ChatFixtures.waitUntil;
import static sh.whisper.whipser.message.usecase.DraftServiceTest.listed;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sh.whisper.whipser.message.client.GossipClient$Event$CreateMessage;
import sh.whisper.whipser.message.model.ChatModel;
import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.module.MessageModule;
import sh.whisper.whipser.message.presenter.MessageCountPresenter;
import sh.whisper.whipser.message.store.MessageStore;

/**
 * Messages that arrive over gossip count as unread, for their conversation and for the message
 * tab, until the chat marks them read; the chat's own messages never count.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationReadStateTest {

    @Test
    public void incomingMessagesAreUnreadUntilTheChatReadsThem() throws Exception {
        ChatModel chat = ChatFixtures.chat("read-w", "read-w", "read-p");
        MessageStore store = ChatFixtures.store();
        Conversation conversation = ChatFixtures.conversation(store, chat, "read-c");
        MessageCountPresenter tab = new MessageCountPresenter();
        tab.refresh();
        // The baseline is read only after the first refresh has produced a count, since unread
        // messages of other tests in the shared store count too.
        waitUntil(() -> tab.getCount() >= 0);
        final int before = tab.getCount();

        // one own message, then two from the peer over gossip
        Message own = new Message();
        own.body = "在吗";
        // byMe with STATE_SUCCEEDED is a sent message: it must not raise the unread count, and it
        // must keep this state after the chat loads.
        own.byMe = true;
        own.state = Message.STATE_SUCCEEDED;
        own.createdAt = new Date(2000);
        // Only localCid is set, no cid or mid, so this message belongs to the conversation through
        // its local id alone.
        own.localCid = conversation._id;
        store.putMessage(own);
        GossipReceiver receiver = new GossipReceiver(MessageModule.getEventBus());
        // The event carries the server cid "read-c", which is how the receiver finds the
        // conversation stored above.
        receiver.onEvent(incoming("read-c", "m-read-1", "在", 3000));
        waitUntil(() -> store.getMessageByMid("m-read-1") != null);
        receiver.onEvent(incoming("read-c", "m-read-2", "刚看到", 4000));
        waitUntil(() -> store.getMessageByMid("m-read-2") != null);

        // Two, not three, because the own message is left out; the listed message is the newest
        // one, at 4000 ms.
        assertEquals(2, listed(chat).conversation.unreadCount);
        assertEquals("刚看到", listed(chat).message.body);
        tab.refresh();
        // Exactly before + 2: the tab counts each unread message, not each conversation.
        waitUntil(() -> tab.getCount() == before + 2);

        // opening the chat marks what was unread, and only that, as read
        List<Message> read = await(new MessageUpdater().loadMessages(new ConversationHolder(chat)));
        assertEquals(2, read.size());
        assertEquals(0, listed(chat).conversation.unreadCount);
        assertEquals(Message.STATE_READ, store.getMessageByMid("m-read-1").state);
        assertEquals(Message.STATE_SUCCEEDED, store.getMessageById(own._id).state);
        tab.refresh();
        waitUntil(() -> tab.getCount() == before);
        // A second load answers nothing, so loadMessages only returns messages not yet read.
        assertTrue(await(new MessageUpdater().loadMessages(new ConversationHolder(chat))).isEmpty());
    }

    /**
     * Builds the gossip event a peer's text message arrives as; cid must match a stored
     * conversation, and mid is what the test polls the store for.
     */
    private static GossipClient$Event$CreateMessage incoming(String cid, String mid, String body, long time) {
        GossipClient$Event$CreateMessage event = new GossipClient$Event$CreateMessage();
        event.conversationId = cid;
        event.messageId = mid;
        event.messageType = "text";
        event.body = body;
        event.createdAt = new Date(time);
        return event;
    }

}
