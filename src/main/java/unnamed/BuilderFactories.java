/*
 * Holds one shared factory instance each for the feed whisper, feed action and search suggestion
 * request builders.
 */
package unnamed;

public interface BuilderFactories {

    public static final RequestFactory<FeedWhispersBuilder> feedWhispersFactory = new FeedWhispersFactory();
    public static final RequestFactory<FeedActionBuilder> feedActionFactory = new FeedActionFactory();
    public static final RequestFactory<SearchSuggestBuilder> suggestFactory = new SearchSuggestFactory();

}
