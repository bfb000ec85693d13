/*
 * Factory that returns a new DeleteConversationRequest for the given host, which is the
 * RequestFactory default Whisper host.
 */
package unnamed;

final class DeleteConversationRequestFactory extends RequestFactory {

    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return newRequest(hostAddress);
    }

    public DeleteConversationRequest newRequest(HostAddress hostAddress) {
        return new DeleteConversationRequest(hostAddress);
    }
}
