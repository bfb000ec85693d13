/*
 * Shared factory instances for conversation, generic, message, conversation-delete and status
 * requests, each typed by the request it yields. Pass one to RequestFactory.create to get a
 * request bound to its host.
 */
package unnamed;

public interface RequestFactories {
    public static final RequestFactory<ConversationRequest> conversation = new ConversationRequestFactory();
    public static final RequestFactory<GenericRequest> generic = new GenericRequestFactory();

    public static final RequestFactory<MessageRequest> message = new MessageRequestFactory();

    public static final RequestFactory<DeleteConversationRequest> deleteConversation = new DeleteConversationRequestFactory();

    public static final RequestFactory<StatusRequest> status = new StatusRequestFactory();
}
