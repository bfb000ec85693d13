/*
 * Factory that returns a new LatestWhispersRequest bound to the given host, which is the default
 * Whisper host.
 */
package unnamed;

final class MeRequestFactory extends RequestFactory {

    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return newRequest(hostAddress);
    }

    public LatestWhispersRequest newRequest(HostAddress hostAddress) {
        return new LatestWhispersRequest(hostAddress);
    }
}
