/*
 * GET to whispers/me signed with the auth triple, with an optional scroll_id for paging.
 */
package unnamed;

import android.net.Uri;

import sh.whisper.whipser.user.model.WhisperAuth;

public class MeWhispersScrollRequest extends BaseRequest {
    private WhisperAuth auth;
    private String      scrollId;

    public MeWhispersScrollRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    public MeWhispersScrollRequest setAuth(WhisperAuth auth) {
        this.auth = auth;
        return this;
    }

    public MeWhispersScrollRequest setScrollId(Object scrollId) {
        // A null argument leaves any earlier value in place rather than clearing it; any other
        // value is stored as its string form.
        if (scrollId != null) {
            this.scrollId = String.valueOf(scrollId);
        }
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("whispers")
               .appendPath("me");
        AuthParams.addAuth(builder, auth);
        // scroll_id is appended after the auth parameters.
        if (scrollId != null) {
            builder.appendQueryParameter("scroll_id", scrollId);
        }
    }
}
