/*
 * Request whose path is messaging/sticker followed by the sticker id and then the pack id, each
 * escaped by Uri.Builder as its own segment, for example messaging/sticker/s1/p2.
 */
package unnamed;

import android.net.Uri;

public class StickerRequest extends BaseRequest {

    private String stickerId;
    private String packId;

    public StickerRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    public StickerRequest setStickerId(String stickerId) {
        this.stickerId = stickerId;
        return this;
    }

    public StickerRequest setPackId(String packId) {
        this.packId = packId;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("messaging").appendPath("sticker").appendPath(stickerId).appendPath(packId);
    }
}
