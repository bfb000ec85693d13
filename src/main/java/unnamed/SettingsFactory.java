/*
 * Supplies UserSettingsRequest objects for a host address, either through the generic
 * createRequest or with their concrete type.
 */
package unnamed;

final class SettingsFactory extends RequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return createSettingsRequest(hostAddress);
    }

    public UserSettingsRequest createSettingsRequest(HostAddress hostAddress) {
        return new UserSettingsRequest(hostAddress);
    }
}
