/*
 * Creates a new MessagesBuilder on each call; createRequest returns it as a BaseRequest.
 */
package unnamed;

final class MessagesFactory extends GossipRequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress host) {
        return createBuilder(host);
    }

    public MessagesBuilder createBuilder(HostAddress host) {
        return new MessagesBuilder(host);
    }
}
