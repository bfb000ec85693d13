/*
 * Builds a request to feeds/whispers for one feed, with optional sort, limit and scroll_id
 * parameters. Each setter returns the builder so calls can be chained.
 */
package unnamed;

import android.net.Uri;

import sh.whisper.whipser.user.model.WhisperAuth;

@SuppressWarnings({"unchecked"})
public class FeedWhispersBuilder extends BaseRequest {
    private String feedId;
    private Integer limit;
    // Can be any object; its String.valueOf text is sent as scroll_id.
    private Object scrollId;
    private String sort;
    private String type;
    private WhisperAuth auth;

    public FeedWhispersBuilder(HostAddress host) {
        super(host);
    }

    public FeedWhispersBuilder setFeedId(String feedId) {
        this.feedId = feedId;
        return this;
    }

    public FeedWhispersBuilder setLimit(Integer limit) {
        this.limit = limit;
        return this;
    }

    public FeedWhispersBuilder setScrollId(Object scrollId) {
        this.scrollId = scrollId;
        return this;
    }

    public FeedWhispersBuilder setSort(String sort) {
        this.sort = sort;
        return this;
    }

    public FeedWhispersBuilder setType(String type) {
        this.type = type;
        return this;
    }

    public FeedWhispersBuilder setAuth(WhisperAuth auth) {
        this.auth = auth;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        // appendEncodedPath keeps the slash as a path separator, giving two segments rather than
        // an encoded %2F.
        builder.appendEncodedPath("feeds/whispers");
        // feed_id, the auth parameters and type are always appended. sort, limit and scroll_id
        // follow in that order, but only when non-null.
        builder.appendQueryParameter("feed_id", feedId);
        AuthParams.addAuth(builder, auth);
        builder.appendQueryParameter("type", type);

        if(sort != null) {
            builder.appendQueryParameter("sort", sort);
        }

        if(limit != null) {
            // For example, a limit of 20 is sent as limit=20.
            builder.appendQueryParameter("limit", String.valueOf(limit));
        }

        if(scrollId != null) {
            builder.appendQueryParameter("scroll_id", String.valueOf(scrollId));
        }
    }
}
