/*
 * Resolves the Whisper and gossip host addresses from the application's WhisperHost and GossipHost
 * meta-data when constructed, and exposes them through a shared instance.
 */
package unnamed;

import sh.whisper.whipser.WApplication;

public class HostProvider {
    private final HostAddress whisperHost;
    private final HostAddress gossipHost;

    public HostProvider() {
        whisperHost = HostAddress.parse(WApplication.getInstance().getMetaDataOrDefault("WhisperHost", null));
        gossipHost = HostAddress.parse(WApplication.getInstance().getMetaDataOrDefault("GossipHost", null));
    }

    public HostAddress getWhisperHost() {
        return whisperHost;
    }

    public HostAddress getGossipHost() {
        return gossipHost;
    }

    public static HostProvider getInstance() {
        // The instance is created when HostProviderHolder is first initialized, which is the first
        // time this method runs.
        return HostProviderHolder.instance;
    }
}
