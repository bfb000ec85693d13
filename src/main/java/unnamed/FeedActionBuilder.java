/*
 * Builds a POST request to feeds/subscribe or feeds/unsubscribe, carrying the uid, the collected
 * feed ids and auth parameters.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import sh.whisper.whipser.user.model.WhisperAuth;

public class FeedActionBuilder extends BaseRequest {

    /**
     * Ids keep their insertion order and duplicates are allowed; all of them go into one feed_ids
     * parameter.
     */
    private List<String> feedIds = new ArrayList<>();
    private WhisperAuth auth;
    /**
     * Has no default: subscribe() or unsubscribe() must be called before the path is built.
     */
    private String action;

    public FeedActionBuilder(HostAddress host) {
        super(host);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    public FeedActionBuilder addFeedId(String feedId) {
        feedIds.add(feedId);
        return this;
    }

    public FeedActionBuilder setAuth(WhisperAuth auth) {
        this.auth = auth;
        return this;
    }

    public FeedActionBuilder subscribe() {
        action = "subscribe";
        return this;
    }

    public FeedActionBuilder unsubscribe() {
        action = "unsubscribe";
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendEncodedPath("feeds");
        builder.appendEncodedPath(action);
        // auth must be set first, since its uid is read here and a null auth throws
        // NullPointerException.
        builder.appendQueryParameter("uid", auth.uid);
        builder.appendQueryParameter("feed_ids", CollectionUtils.join(feedIds, ","));

        AuthParams.addAuth(builder, auth);
    }
}
