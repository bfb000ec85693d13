/*
 * Supplies NewUserRequest objects for a host address, either through the generic createRequest or
 * with their concrete type.
 */
package unnamed;

final class NewUserFactory extends RequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return createNewUserRequest(hostAddress);
    }

    public NewUserRequest createNewUserRequest(HostAddress hostAddress) {
        return new NewUserRequest(hostAddress);
    }
}
