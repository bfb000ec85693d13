/*
 * Builds a request to messaging/conversations_v2, adding each segment with appendPath, then
 * appends auth parameters from the WhisperAuth passed to setAuth.
 */
package unnamed;

import android.net.Uri;

import sh.whisper.whipser.user.model.WhisperAuth;

public class ConversationRequest extends BaseRequest {

    private WhisperAuth auth;

    public ConversationRequest(HostAddress host) {
        super(host);
    }

    public ConversationRequest setAuth(WhisperAuth auth) {
        this.auth = auth;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("messaging")
            .appendPath("conversations_v2");

        AuthParams.addAuth(builder, auth);
    }
}
