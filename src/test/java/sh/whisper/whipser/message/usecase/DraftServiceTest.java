/*
 * Checks DraftService against the conversation list that ConversationsFinder loads, awaiting every
 * step. Each call gets a new ConversationHolder for the same ChatModel, so a draft must be found
 * again by the chat's whisper and peer rather than through state held in a holder. listed and find
 * look the chat up by masterWid among all loaded conversations, which is why each test uses its
 * own whisper ids; ConversationReadStateTest reuses listed.
 */
package sh.whisper.whipser.message.usecase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static sh.whisper.whipser.message.usecase.ChatFixtures.await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sh.whisper.whipser.message.model.ChatModel;
import sh.whisper.whipser.message.model.ConversationModel;

/**
 * A draft typed in a chat is kept with its conversation (made locally if the chat has none yet),
 * comes back when the chat is opened again, shows in the conversation list in place of a message,
 * and is gone once cleared.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftServiceTest {

    @Test
    public void draftIsSavedRestoredAndCleared() throws Exception {
        ChatModel chat = ChatFixtures.chat("draft-w", "draft-w", "draft-p");
        DraftService drafts = new DraftService();

        // No conversation is stored beforehand, so saving has to make one locally to hold the
        // draft.
        await(drafts.saveDraft(new ConversationHolder(chat), "明天见"));

        // a chat screen opened later on the same whisper and peer restores it
        assertEquals("明天见", await(drafts.loadDraft(new ConversationHolder(chat))));
        ConversationModel listed = listed(chat);
        assertEquals("明天见", listed.conversation.draft);
        // The draft row has no message, since nothing was sent in this chat.
        assertNull(listed.message);

        // a new draft replaces the old one
        await(drafts.saveDraft(new ConversationHolder(chat), "明天下午见"));
        assertEquals("明天下午见", await(drafts.loadDraft(new ConversationHolder(chat))));

        await(drafts.clearDraft(new ConversationHolder(chat)));
        assertNull(await(drafts.loadDraft(new ConversationHolder(chat))));
        // A cleared draft reads back as null, both from loadDraft and in the listed conversation.
        assertNull(listed(chat).conversation.draft);
    }

    @Test
    public void draftsOfTwoNewChatsAreBothListed() throws Exception {
        ChatModel first = ChatFixtures.chat("two-w1", "two-w1", "two-p1");
        ChatModel second = ChatFixtures.chat("two-w2", "two-w2", "two-p2");
        DraftService drafts = new DraftService();

        // neither conversation has a server id yet
        await(drafts.saveDraft(new ConversationHolder(first), "你好"));
        // Neither save has a server cid, so the two new conversations must be told apart by
        // something other than the cid for both drafts to survive.
        await(drafts.saveDraft(new ConversationHolder(second), "再见"));
        assertEquals("你好", listed(first).conversation.draft);
        assertEquals("再见", listed(second).conversation.draft);
    }

    @Test
    public void openingAChatWithoutDraftMakesNoConversation() throws Exception {
        ChatModel chat = ChatFixtures.chat("none-w", "none-w", "none-p");
        // Loading from a chat with no conversation answers null.
        assertNull(await(new DraftService().loadDraft(new ConversationHolder(chat))));
        // Uses find rather than listed, since no row is expected here and listed would throw.
        assertNull(find(chat));
    }

    /** The chat's row in the conversation list. */
    static ConversationModel listed(ChatModel chat) throws Exception {
        ConversationModel model = find(chat);
        if (model == null) {
            // Fails with the chat's masterWid in the message instead of a NullPointerException in
            // the caller.
            throw new AssertionError("not listed: " + chat.masterWid);
        }
        return model;
    }

    private static ConversationModel find(ChatModel chat) throws Exception {
        // Loads the whole list on every call, so it reflects the store at that moment; the first
        // row whose masterWid matches is answered.
        for (ConversationModel model : await(new ConversationsFinder().loadModels())) {
            if (chat.masterWid.equals(model.conversation.masterWid)) {
                return model;
            }
        }
        return null;
    }
}
