/*
 * Factory that returns a new NearbyWhispersRequest bound to the given host, which is the default
 * Whisper host.
 */
package unnamed;

final class PopularRequestFactory extends RequestFactory {

    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return newRequest(hostAddress);
    }

    public NearbyWhispersRequest newRequest(HostAddress hostAddress) {
        return new NearbyWhispersRequest(hostAddress);
    }
}
