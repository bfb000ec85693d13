/*
 * Shared factory for sticker requests, meant to be passed to RequestFactory.create.
 */
package unnamed;

public interface RequestFactoryHolder {
    public static final RequestFactory<StickerRequest> sticker = new StickerRequestFactory();
}
