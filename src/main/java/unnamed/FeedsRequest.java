/*
 * Request whose path is user/feeds, after which AuthParams adds parameters for the user given to
 * setAuth.
 */
package unnamed;

import android.net.Uri;

import sh.whisper.whipser.user.model.WhisperAuth;

public class FeedsRequest extends BaseRequest {
    private WhisperAuth authUser;

    public FeedsRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    public FeedsRequest setAuth(WhisperAuth authUser) {
        this.authUser = authUser;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        // appendEncodedPath keeps the slash as a separator rather than escaping it into one
        // segment.
        builder.appendEncodedPath("user/feeds");
        AuthParams.addAuth(builder, authUser);
    }
}
