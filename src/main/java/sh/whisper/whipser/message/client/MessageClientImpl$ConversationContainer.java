/*
 * Wrapper used only to parse a response of the form shown.
 */
package sh.whisper.whipser.message.client;

import sh.whisper.whipser.message.model.Conversation;

/**
 * <p>{@code {"conversation":{...}}}</p>
 */
class MessageClientImpl$ConversationContainer {
    public Conversation conversation;
}
