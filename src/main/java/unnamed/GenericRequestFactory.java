/*
 * Factory that returns a new GenericRequest bound to the given host, which is the default Whisper
 * host.
 */
package unnamed;

final class GenericRequestFactory extends RequestFactory {

    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return newRequest(hostAddress);
    }

    public GenericRequest newRequest(HostAddress hostAddress) {
        return new GenericRequest(hostAddress);
    }
}
