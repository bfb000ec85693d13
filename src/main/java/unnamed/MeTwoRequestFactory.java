/*
 * Factory that returns a new MeWhispersRequest bound to the given host, which is the default
 * Whisper host.
 */
package unnamed;

final class MeTwoRequestFactory extends RequestFactory {

    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return newRequest(hostAddress);
    }

    public MeWhispersRequest newRequest(HostAddress hostAddress) {
        return new MeWhispersRequest(hostAddress);
    }
}
