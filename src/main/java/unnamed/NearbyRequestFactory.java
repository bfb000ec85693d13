/*
 * Factory that returns a new MeWhispersScrollRequest bound to the given host, which is the default
 * Whisper host.
 */
package unnamed;

final class NearbyRequestFactory extends RequestFactory {

    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return newRequest(hostAddress);
    }

    public MeWhispersScrollRequest newRequest(HostAddress hostAddress) {
        return new MeWhispersScrollRequest(hostAddress);
    }
}
