/*
 * Supplies SuggestFeedsRequest objects for a host address, either through the generic
 * createRequest or with their concrete type.
 */
package unnamed;

final class SuggestFeedsFactory extends RequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return createSuggestFeedsRequest(hostAddress);
    }

    public SuggestFeedsRequest createSuggestFeedsRequest(HostAddress hostAddress) {
        return new SuggestFeedsRequest(hostAddress);
    }
}
