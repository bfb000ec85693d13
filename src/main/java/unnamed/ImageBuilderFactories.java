/*
 * Holds shared factory instances for the image search and image suggestion request builders.
 */
package unnamed;

public interface ImageBuilderFactories {
    public static final RequestFactory<ImageSearchBuilder> imageSearchFactory = new ImageSearchFactory();
    public static final RequestFactory<ImageSuggestRequest> searchSuggestFactory = new ImageSuggestFactory();
}
