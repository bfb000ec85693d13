/*
 * Factory that returns a new MarkViewedRequest bound to the given host, which is the default
 * Whisper host.
 */
package unnamed;

final class MarkViewedRequestFactory extends RequestFactory {

    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return newRequest(hostAddress);
    }

    public MarkViewedRequest newRequest(HostAddress hostAddress) {
        return new MarkViewedRequest(hostAddress);
    }
}
