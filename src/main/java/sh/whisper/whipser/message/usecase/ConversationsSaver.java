/*
 * Final step that writes a fetched conversation list into the local message store and yields null.
 */
package sh.whisper.whipser.message.usecase;

import java.util.List;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Continuation;
import unnamed.Result;

class ConversationsSaver implements Continuation<List<Conversation>, Void> {

    final ConversationsFinder finder;

    ConversationsSaver(ConversationsFinder finder) {
        this.finder = finder;
    }

    @Override
    public Void then(Result<List<Conversation>> result) {
        return saveConversations(result);
    }

    public Void saveConversations(Result<List<Conversation>> result) {
        List<Conversation> conversations = result.getResult();

        // A null list, produced when no auth was available, skips the write; an empty list is
        // still passed on to the store.
        if (conversations != null) {
            finder.messageStore.putConversations(conversations);
        }

        return null;
    }
}
