/*
 * Supplies UserActivityRequest objects for a host address, either through the generic
 * createRequest or with their concrete type.
 */
package unnamed;

final class ActivityFactory extends RequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return createActivityRequest(hostAddress);
    }

    public UserActivityRequest createActivityRequest(HostAddress hostAddress) {
        return new UserActivityRequest(hostAddress);
    }
}
