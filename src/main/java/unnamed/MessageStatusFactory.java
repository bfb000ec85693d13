/*
 * Creates a new MessageStatusBuilder on each call; createRequest returns it as a BaseRequest.
 */
package unnamed;

final class MessageStatusFactory extends GossipRequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress host) {
        return createBuilder(host);
    }

    public MessageStatusBuilder createBuilder(HostAddress host) {
        return new MessageStatusBuilder(host);
    }
}
