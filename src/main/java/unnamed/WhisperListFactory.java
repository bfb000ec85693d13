/*
 * Supplies WhisperRequest objects for a host address, either through the generic createRequest or
 * with their concrete type.
 */
package unnamed;

final class WhisperListFactory extends RequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return createWhisperRequest(hostAddress);
    }

    public WhisperRequest createWhisperRequest(HostAddress hostAddress) {
        return new WhisperRequest(hostAddress);
    }
}
