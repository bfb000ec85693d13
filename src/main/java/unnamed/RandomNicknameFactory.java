/*
 * Supplies RandomNicknameRequest objects for a host address, either through the generic
 * createRequest or with their concrete type.
 */
package unnamed;

final class RandomNicknameFactory extends RequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return createRandomNicknameRequest(hostAddress);
    }

    public RandomNicknameRequest createRandomNicknameRequest(HostAddress hostAddress) {
        return new RandomNicknameRequest(hostAddress);
    }
}
