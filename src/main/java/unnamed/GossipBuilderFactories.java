/*
 * Holds one shared factory instance each for the send-message, messages, message-status and events
 * request builders, exposed as interface constants.
 */
package unnamed;

public interface GossipBuilderFactories {
    public static final RequestFactory<SendMessageBuilder> sendMessageFactory = new SendMessageFactory();
    public static final RequestFactory<MessagesBuilder> messagesFactory = new MessagesFactory();
    public static final RequestFactory<MessageStatusBuilder> messageStatusFactory = new MessageStatusFactory();
    public static final RequestFactory<EventsBuilder> eventsFactory = new EventsFactory();
}
