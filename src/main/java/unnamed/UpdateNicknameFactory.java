/*
 * Supplies UpdateNicknameRequest objects for a host address, either through the generic
 * createRequest or with their concrete type.
 */
package unnamed;

final class UpdateNicknameFactory extends RequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return createUpdateNicknameRequest(hostAddress);
    }

    public UpdateNicknameRequest createUpdateNicknameRequest(HostAddress hostAddress) {
        return new UpdateNicknameRequest(hostAddress);
    }
}
