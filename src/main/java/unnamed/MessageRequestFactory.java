/*
 * Factory that returns a new MessageRequest bound to the given host, which is the default Whisper
 * host.
 */
package unnamed;

final class MessageRequestFactory extends RequestFactory {

    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return newRequest(hostAddress);
    }

    public MessageRequest newRequest(HostAddress hostAddress) {
        return new MessageRequest(hostAddress);
    }
}
