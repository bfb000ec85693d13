/*
 * Issues the conversation and message requests through the request factories and queues each call.
 * Results come back through callbacks: a message id taken from the Location header, a
 * conversation, a list of conversations, or nothing.
 */
package sh.whisper.whipser.message.client;

import com.squareup.okhttp.Request;

import java.util.List;
import java.util.regex.Pattern;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.client.BaseClient;
import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.model.MessageType;
import sh.whisper.whipser.user.model.GossipAuth;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.GossipBuilderFactories;
import com.alibaba.fastjson.JSONObject;
import unnamed.ObjectParsingCallback;
import unnamed.RequestFactories;
import unnamed.RequestFactory;
import unnamed.ResultListener;
import unnamed.VoidCallback;

public class MessageClientImpl
        extends BaseClient
        implements MessageClient {
    /**
     * Captures the last path segment after messages/. For example,
     * "/conversations/abc/messages/42f7?x" gives "42f7". The star allows an empty match, so
     * ".../messages/" gives "".
     */
    static final Pattern messageIdPattern = Pattern.compile("/conversations/[^/]*/messages/([\\d\\w]*)", Pattern.CASE_INSENSITIVE);

    public MessageClientImpl() {
        WApplication.inject(this);
    }

    @Override
    public void sendMessage(GossipAuth auth, String conversationId, Message message, ResultListener<String> listener) {
        // The JSON built by buildMessageParams becomes the request body.
        Request request = RequestFactory.create(GossipBuilderFactories.sendMessageFactory)
                .setAuth(auth)
                .setConversationId(conversationId)
                .setSerializer(buildMessageParams(message))
                .build();
        // Writes use the write client while reads use the plain HTTP client; MessageIdCallback
        // pulls the id from the Location header.
        getWriteClient().newCall(request).enqueue(new MessageIdCallback(this, listener));
    }

    /**
     * Tells the server the peer's messages in the conversation are read (an empty body is status 1).
     */
    @Override
    public void markMessagesRead(GossipAuth auth, String conversationId, ResultListener<Void> listener) {
        Request request = RequestFactory.create(GossipBuilderFactories.messageStatusFactory)
                .setAuth(auth)
                .setConversationId(conversationId)
                .build();
        getWriteClient().newCall(request).enqueue(new VoidCallback(listener));
    }

    @Override
    public void deleteConversation(WhisperAuth wauth, String conversationId, ResultListener<Void> listener) {
        // Delete and archive share one request and differ only in the action string.
        performAction(wauth, conversationId, "delete", listener);
    }

    @Override
    public void listConversations(WhisperAuth whisperAuth, ResultListener<List<Conversation>> listener) {
        Request request = RequestFactory.create(RequestFactories.conversation)
                .setAuth(whisperAuth)
                .build();
        getHttpClient().newCall(request).enqueue(new ConversationListCallback(this, listener));
    }

    @Override
    public void archiveConversation(WhisperAuth wauth, String conversationId, ResultListener<Void> listener) {
        performAction(wauth, conversationId, "archive", listener);
    }

    @Override
    public void createConversation(WhisperAuth whisperAuth, String contactId, ResultListener<Conversation> listener) {
        // The contact id goes into the conversation-id slot and the user's uid into the message-id
        // slot of the message factory.
        Request request = RequestFactory.create(RequestFactories.message)
                .setConversationId(contactId)
                .setMessageId(whisperAuth.uid)
                .setAuth(whisperAuth)
                .build();
        getWriteClient().newCall(request).enqueue(new ConversationCallback(this, listener));
    }

    @Override
    public void getConversation(WhisperAuth whisperAuth, String conversationId, ResultListener<Conversation> listener) {
        Request request = RequestFactory.create(RequestFactories.generic)
                .setAuth(whisperAuth)
                .setGroupId(conversationId)
                .build();
        // Unlike createConversation, the body is parsed directly as a Conversation without a
        // wrapper.
        getHttpClient().newCall(request).enqueue(new ObjectParsingCallback<Conversation>(Conversation.class, listener));
    }

    /**
     * Builds the request from the deleteConversation factory for any action, with the conversation
     * id set as the group id.
     */
    public void performAction(WhisperAuth wauth, String conversationId, String action, ResultListener<Void> listener) {
        Request request = RequestFactory.create(RequestFactories.deleteConversation)
                .setAction(action)
                .setGroupId(conversationId)
                .setAuth(wauth)
                .build();
        getWriteClient().newCall(request).enqueue(new VoidCallback(listener));
    }

    /**
     * Sticker messages send a type plus a meta object; text messages send a type plus the body.
     */
    private static JSONObject buildMessageParams(Message message) {
        JSONObject data = new JSONObject();
        if (message.type == MessageType.Sticker) {
            data.put("type", "sticker");
            JSONObject meta = new JSONObject();
            {
                meta.put("group_id", message.groupId);
                meta.put("sticker_id", message.stickerId);
                meta.put("sticker_name", message.stickName);
            }
            data.put("meta", meta);
        } else if (message.type == MessageType.Text) {
            data.put("type", "text");
            data.put("body", message.body);
        }
        // Any other message type yields an empty object.
        return data;
    }
}
