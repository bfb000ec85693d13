/*
 * Supplies FeedsRequest objects for a host address, either through the generic createRequest or
 * with their concrete type.
 */
package unnamed;

final class FeedsFactory extends RequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return createFeedsRequest(hostAddress);
    }

    public FeedsRequest createFeedsRequest(HostAddress hostAddress) {
        return new FeedsRequest(hostAddress);
    }
}
