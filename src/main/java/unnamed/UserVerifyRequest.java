/*
 * Request whose path is user/verify followed by the user id as one escaped segment, for example
 * user/verify/42.
 */
package unnamed;

import android.net.Uri;

public class UserVerifyRequest extends BaseRequest {
    private String userId;

    public UserVerifyRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    public UserVerifyRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("user").appendPath("verify").appendPath(userId);
    }
}
