/*
 * Base for request factories. create() asks the factory which host to use from the shared
 * HostProvider, then has it build a request bound to that host; the default host is the Whisper
 * host.
 */
package unnamed;

public abstract class RequestFactory<T extends BaseRequest> {
    public static <T extends BaseRequest> T create(RequestFactory<T> factory) {
        final HostProvider instance = HostProvider.getInstance();
        final HostAddress hostAddress = factory.resolveHost(instance);
        return factory.createRequest(hostAddress);
    }

    public HostAddress resolveHost(HostProvider provider) {
        return provider.getWhisperHost();
    }

    public abstract T createRequest(HostAddress hostAddress);
}
