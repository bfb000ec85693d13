/*
 * Creates a new SendMessageBuilder on each call; createRequest returns it as a BaseRequest.
 */
package unnamed;

final class SendMessageFactory extends GossipRequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress host) {
        return createBuilder(host);
    }

    public SendMessageBuilder createBuilder(HostAddress host) {
        return new SendMessageBuilder(host);
    }
}
