/*
 * Creates a new ImageSuggestRequest on each call; createRequest returns it as a BaseRequest.
 */
package unnamed;

final class ImageSuggestFactory extends RequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress host) {
        return createBuilder(host);
    }

    public ImageSuggestRequest createBuilder(HostAddress host) {
        return new ImageSuggestRequest(host);
    }
}
