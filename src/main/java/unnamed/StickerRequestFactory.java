package unnamed;

/**
 * Supplies StickerRequest objects as a GossipRequestFactory, either through the generic
 * createRequest or with their concrete type.
 */
final class StickerRequestFactory extends GossipRequestFactory {
    @Override
    public BaseRequest createRequest(HostAddress hostAddress) {
        return createStickerRequest(hostAddress);
    }

    public StickerRequest createStickerRequest(HostAddress hostAddress) {
        return new StickerRequest(hostAddress);
    }
}
