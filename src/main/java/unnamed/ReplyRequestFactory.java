/*
 * Factory that returns a new AddWhisperRequest bound to the given host, which is the default
 * Whisper host.
 */
package unnamed;

final class ReplyRequestFactory extends RequestFactory {

    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return newRequest(hostAddress);
    }

    public AddWhisperRequest newRequest(HostAddress hostAddress) {
        return new AddWhisperRequest(hostAddress);
    }
}
