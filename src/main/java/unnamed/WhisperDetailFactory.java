/*
 * Supplies DeleteWhisperRequest objects for a host address, either through the generic
 * createRequest or with their concrete type.
 */
package unnamed;

final class WhisperDetailFactory extends RequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return createDeleteWhisperRequest(hostAddress);
    }

    public DeleteWhisperRequest createDeleteWhisperRequest(HostAddress hostAddress) {
        return new DeleteWhisperRequest(hostAddress);
    }
}
