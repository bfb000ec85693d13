/*
 * Supplies MeTwoWhisperRequest objects for a host address, either through the generic
 * createRequest or with their concrete type.
 */
package unnamed;

final class WhisperFeedFactory extends RequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return createMeTwoWhisperRequest(hostAddress);
    }

    public MeTwoWhisperRequest createMeTwoWhisperRequest(HostAddress hostAddress) {
        return new MeTwoWhisperRequest(hostAddress);
    }
}
