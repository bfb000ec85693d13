/*
 * Factory that returns a new FlagWhisperRequest bound to the given host, which is the default
 * Whisper host.
 */
package unnamed;

final class FlagRequestFactory extends RequestFactory {

    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return newRequest(hostAddress);
    }

    public FlagWhisperRequest newRequest(HostAddress hostAddress) {
        return new FlagWhisperRequest(hostAddress);
    }
}
