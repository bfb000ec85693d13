/*
 * GET to whispers/popular. uid, scroll_id and limit are each sent only when set.
 */
package unnamed;

import android.net.Uri;

public class PopularWhispersRequest extends BaseRequest {
    private String  scrollId;
    private String  uid;
    /**
     * Boxed so that an unset limit stays null and is left out of the URL, where a primitive would
     * send limit=0.
     */
    private Integer limit;

    public PopularWhispersRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    public PopularWhispersRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public PopularWhispersRequest setScrollId(String scrollId) {
        this.scrollId = scrollId;
        return this;
    }

    public PopularWhispersRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("whispers")
               .appendPath("popular");
        // With scroll id s9 and limit 20 set, the URL ends whispers/popular?scroll_id=s9&limit=20.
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
