/*
 * Operations for conversations and messages: each starts a request and reports its result through
 * the given listener.
 */
package sh.whisper.whipser.message.client;

import java.util.List;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.user.model.GossipAuth;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.ResultListener;

public interface MessageClient {
    /**
     * Conversation operations take a WhisperAuth, while sending and read marking take a
     * GossipAuth.
     */
    void createConversation(WhisperAuth whisperAuth, String contactId, ResultListener<Conversation> listener);

    void getConversation(WhisperAuth whisperAuth, String conversationId, ResultListener<Conversation> listener);

    void listConversations(WhisperAuth whisperAuth, ResultListener<List<Conversation>> listener);

    void archiveConversation(WhisperAuth wauth, String conversationId, ResultListener<Void> listener);

    void deleteConversation(WhisperAuth wauth, String conversationId, ResultListener<Void> listener);

    /**
     * The listener receives the new message's id.
     */
    void sendMessage(GossipAuth auth, String conversationId, Message message, ResultListener<String> resultListener);

    void markMessagesRead(GossipAuth auth, String conversationId, ResultListener<Void> listener);
}
