/*
 * Creates a new SearchSuggestBuilder on each call; createRequest returns it as a BaseRequest.
 */
package unnamed;

final class SearchSuggestFactory extends RequestFactory {

    @Override
    public BaseRequest createRequest(HostAddress host) {
        return createBuilder(host);
    }

    public SearchSuggestBuilder createBuilder(HostAddress host) {
        return new SearchSuggestBuilder(host);
    }
}
