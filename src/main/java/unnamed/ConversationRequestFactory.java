/*
 * Factory that returns a new ConversationRequest bound to the given host, which is the default
 * Whisper host.
 */
package unnamed;

final class ConversationRequestFactory extends RequestFactory {

    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return newRequest(hostAddress);
    }

    public ConversationRequest newRequest(HostAddress hostAddress) {
        return new ConversationRequest(hostAddress);
    }
}
