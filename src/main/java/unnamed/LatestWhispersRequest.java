/*
 * GET to whispers/latest. uid, scroll_id and limit are each sent only when set, so a bare request
 * sends the path alone.
 */
package unnamed;

import android.net.Uri;

public class LatestWhispersRequest extends BaseRequest {
    private String scrollId;
    private String uid;
    /**
     * Boxed so that an unset limit stays null and is left out of the URL, where a primitive would
     * send limit=0.
     */
    private Integer limit;

    public LatestWhispersRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    public LatestWhispersRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public LatestWhispersRequest setScrollId(String scrollId) {
        this.scrollId = scrollId;
        return this;
    }

    public LatestWhispersRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("whispers")
               .appendPath("latest");
        // With uid u1 and limit 20 set, the URL ends whispers/latest?uid=u1&limit=20.
        if (uid != null) {
            builder.appendQueryParameter("uid", uid);
        }
        if (scrollId != null) {
            builder.appendQueryParameter("scroll_id", scrollId);
        }
        if (limit != null) {
            builder.appendQueryParameter("limit", String.valueOf(limit));
        }
    }
}
