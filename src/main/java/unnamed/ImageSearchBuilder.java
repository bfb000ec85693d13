/*
 * Builds a request whose path is search_images followed by the search term. It adds the uid, top
 * and skip query parameters only when they have been set.
 */
package unnamed;

import android.net.Uri;

public class ImageSearchBuilder extends BaseRequest {
    private String searchTerm;
    /**
     * These are boxed so that null means unset; the int setters autobox any value, including 0.
     */
    private Integer top;
    private Integer skip;
    private String uid;

    public ImageSearchBuilder(HostAddress host) {
        super(host);
    }

    public ImageSearchBuilder setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
        return this;
    }

    public ImageSearchBuilder setTop(int top) {
        this.top = top;
        return this;
    }

    public ImageSearchBuilder setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    public ImageSearchBuilder setUid(String uid) {
        this.uid = uid;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        // appendPath encodes the term as one segment, so "red car" becomes red%20car.
        builder.appendPath("search_images")
            .appendPath(searchTerm);

        if(uid != null) {
            builder.appendQueryParameter("uid", uid);
        }

        if(top != null) {
            builder.appendQueryParameter("top", String.valueOf(top));
        }

        if(skip != null) {
            builder.appendQueryParameter("skip", String.valueOf(skip));
        }
    }
}
