/*
 * Builds a request to messaging/conversations/tt_auth, carrying the uid as a query parameter.
 */
package unnamed;

import android.net.Uri;

public class StatusRequest extends BaseRequest {
    private String uid;

    public StatusRequest(HostAddress host) {
        super(host);
    }

    public StatusRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        // appendEncodedPath keeps the slashes, so the path has three segments.
        builder.appendEncodedPath("messaging/conversations/tt_auth")
            .appendQueryParameter("uid", uid);
    }
}
