/*
 * Factory that returns a new UploadWhisperRequest bound to the given host, which is the default
 * Whisper host.
 */
package unnamed;

final class UploadRequestFactory extends RequestFactory {

    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return newRequest(hostAddress);
    }

    public UploadWhisperRequest newRequest(HostAddress hostAddress) {
        return new UploadWhisperRequest(hostAddress);
    }
}
