/*
 * Creates a new StatusRequest on each call; createRequest returns it as a BaseRequest.
 */
package unnamed;

final class StatusRequestFactory extends RequestFactory {
    
    @Override
    public BaseRequest createRequest(HostAddress host) {
        return createBuilder(host);
    }
    
    public StatusRequest createBuilder(HostAddress host) {
        return new StatusRequest(host);
    }
}
