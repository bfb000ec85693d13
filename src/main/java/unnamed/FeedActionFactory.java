/*
 * Creates a new FeedActionBuilder on each call; createRequest returns it as a BaseRequest.
 */
package unnamed;

final class FeedActionFactory extends RequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress host) {
        return createBuilder(host);
    }

    public FeedActionBuilder createBuilder(HostAddress host) {
        return new FeedActionBuilder(host);
    }
}
