/*
 * GET to search_images/suggest/<query> with uid and limit in the query string; limit defaults to
 * 10.
 */
package unnamed;

import android.net.Uri;

public class ImageSuggestRequest extends BaseRequest {
    private String query;
    private String uid;
    /**
     * Sent as text, so the default becomes limit=10 unless setLimit changes it.
     */
    private int    limit = 10;

    public ImageSuggestRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    public ImageSuggestRequest setQuery(String query) {
        this.query = query;
        return this;
    }

    public ImageSuggestRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public ImageSuggestRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("search_images")
               .appendPath("suggest")
               .appendPath(query)
               .appendQueryParameter("uid", uid)
               .appendQueryParameter("limit", String.valueOf(limit));
    }
}
