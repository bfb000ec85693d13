package sh.whisper.whipser.message.client;

/**
 * Gossip client for receiving real-time updates for messaging and conversations.
 */
public interface GossipClient {
    /**
     * Start the connection.
     */
    void start();

    /**
     * Stop the connection.
     */
    void stop();

    /**
     * @return whether the client is started
     */
    boolean isStarted();

    /**
     * @return whether there is an active gossip connection.
     */
    boolean isConnected();
}
