/*
 * Supplies TokenRequest objects for a host address, either through the generic createRequest or
 * with their concrete type.
 */
package unnamed;

final class TokenRegisterFactory extends RequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return createTokenRequest(hostAddress);
    }

    public TokenRequest createTokenRequest(HostAddress hostAddress) {
        return new TokenRequest(hostAddress);
    }
}
