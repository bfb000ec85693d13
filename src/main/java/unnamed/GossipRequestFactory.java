/*
 * Base for factories whose requests go to the gossip host instead of the default Whisper host.
 */
package unnamed;

public abstract class GossipRequestFactory<T extends BaseRequest> extends RequestFactory<T> {
    @Override
    public HostAddress resolveHost(HostProvider provider) {
        return provider.getGossipHost();
    }
}
