/*
 * Factory that returns a new RepliesRequest bound to the given host, which is the default Whisper
 * host.
 */
package unnamed;

final class RepliesRequestFactory extends RequestFactory {

    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return newRequest(hostAddress);
    }

    public RepliesRequest newRequest(HostAddress hostAddress) {
        return new RepliesRequest(hostAddress);
    }
}
