/*
 * Request to user/activity with an optional offset query parameter and then the auth parameters
 * for the set user.
 */
package unnamed;

import android.net.Uri;

import sh.whisper.whipser.user.model.WhisperAuth;

public class UserActivityRequest extends BaseRequest {
    private WhisperAuth authUser;
    /**
     * Boxed so an unset offset stays null and is omitted, while an explicit 0 is still sent as
     * offset=0.
     */
    private Integer offset;

    public UserActivityRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    public UserActivityRequest setAuth(WhisperAuth authUser) {
        this.authUser = authUser;
        return this;
    }

    public UserActivityRequest setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("user")
                .appendPath("activity");
        if (offset != null) {
            builder.appendQueryParameter("offset", String.valueOf(offset));
        }
        AuthParams.addAuth(builder, authUser);
    }
}
