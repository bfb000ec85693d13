/*
 * Builds a request to messaging/conversation/by_group/ followed by the group id, then appends auth
 * parameters.
 */
package unnamed;

import android.net.Uri;

import sh.whisper.whipser.user.model.WhisperAuth;

public class GenericRequest extends BaseRequest {
    private String groupId;
    private WhisperAuth auth;

    public GenericRequest(HostAddress host) {
        super(host);
    }

    public GenericRequest setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public GenericRequest setAuth(WhisperAuth auth) {
        this.auth = auth;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        // appendPath encodes each segment, so a group id containing a slash stays one segment,
        // with the slash as %2F.
        builder.appendPath("messaging")
               .appendPath("conversation")
               .appendPath("by_group")
               .appendPath(groupId);
        AuthParams.addAuth(builder, auth);
    }
}
