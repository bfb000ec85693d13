/*
 * Null-safe tests of whether a conversation or a chat belongs to one fixed peer id; both overloads
 * compare against the same constant, so change them together.
 */
package unnamed;

import sh.whisper.whipser.message.model.ChatModel;
import sh.whisper.whipser.message.model.Conversation;

public class ChatChecks {
    public static boolean isSpecialChat(Conversation conversation) {
        return conversation != null && StringUtils.isEqual(conversation.peerId, "5564c6df7f425decaf46e3b524ac4318");
    }

    public static boolean isSpecialChat(ChatModel chat) {
        return chat != null && StringUtils.isEqual(chat.peerId, "5564c6df7f425decaf46e3b524ac4318");
    }
}
