/*
 * Supplies UserVerifyRequest objects for a host address, either through the generic createRequest
 * or with their concrete type.
 */
package unnamed;

final class UserVerifyFactory extends RequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return createVerifyRequest(hostAddress);
    }

    public UserVerifyRequest createVerifyRequest(HostAddress hostAddress) {
        return new UserVerifyRequest(hostAddress);
    }
}
