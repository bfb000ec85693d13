/*
 * Creates a new ImageSearchBuilder on each call; createRequest returns it as a BaseRequest.
 */
package unnamed;

final class ImageSearchFactory extends RequestFactory {

    @Override
    public BaseRequest createRequest(HostAddress host) {
        return createBuilder(host);
    }

    public ImageSearchBuilder createBuilder(HostAddress host) {
        return new ImageSearchBuilder(host);
    }
}
