/*
 * Creates a new EventsBuilder on each call; createRequest returns it as a BaseRequest.
 */
package unnamed;

final class EventsFactory extends GossipRequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress host) {
        return createBuilder(host);
    }

    public EventsBuilder createBuilder(HostAddress host) {
        return new EventsBuilder(host);
    }
}
