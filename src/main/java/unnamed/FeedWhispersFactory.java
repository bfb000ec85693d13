/*
 * Creates a new FeedWhispersBuilder on each call; createRequest returns it as a BaseRequest.
 */
package unnamed;

final class FeedWhispersFactory extends RequestFactory {

    @Override
    public BaseRequest createRequest(HostAddress host) {
        return createBuilder(host);
    }

    public FeedWhispersBuilder createBuilder(HostAddress host) {
        return new FeedWhispersBuilder(host);
    }
}
