/*
 * Factory that returns a new PopularWhispersRequest bound to the given host, which is the default
 * Whisper host.
 */
package unnamed;

final class LatestRequestFactory extends RequestFactory {

    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return newRequest(hostAddress);
    }

    public PopularWhispersRequest newRequest(HostAddress hostAddress) {
        return new PopularWhispersRequest(hostAddress);
    }
}
