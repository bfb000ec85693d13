/*
 * GET to whisper with wid and uid in the query string, fetching one whisper.
 */
package unnamed;

import android.net.Uri;

import sh.whisper.whipser.user.model.WhisperAuth;

public class WhisperRequest extends BaseRequest {
    private String wid;
    private String uid;

    public WhisperRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    public WhisperRequest setWid(String wid) {
        this.wid = wid;
        return this;
    }

    public WhisperRequest setAuth(WhisperAuth auth) {
        // Only the uid is kept. Unlike setAuth in RepliesRequest, a null auth is not checked and
        // throws here.
        this.uid = auth.uid;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("whisper")
               .appendQueryParameter("wid", wid)
               .appendQueryParameter("uid", uid);
    }
}
