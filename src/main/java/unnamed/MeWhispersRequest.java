/*
 * GET to whispers/me/me2, paged by an optional before_wid and signed with the auth triple.
 */
package unnamed;

import android.net.Uri;

import sh.whisper.whipser.user.model.WhisperAuth;

public class MeWhispersRequest extends BaseRequest {
    /**
     * Accepts any object; String.valueOf turns it into the query value, so 123L gives
     * before_wid=123.
     */
    private Object beforeWid;
    private WhisperAuth auth;

    public MeWhispersRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    public MeWhispersRequest setBeforeWid(Object beforeWid) {
        this.beforeWid = beforeWid;
        return this;
    }

    public MeWhispersRequest setAuth(WhisperAuth auth) {
        this.auth = auth;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("whispers")
               .appendPath("me")
               .appendPath("me2");
        if (beforeWid != null) {
            builder.appendQueryParameter("before_wid", String.valueOf(beforeWid));
        }
        // The auth parameters follow before_wid in the query, and auth must be set before build().
        AuthParams.addAuth(builder, auth);
    }
}
