/*
 * GET to whispers/replies for one whisper, paged by offset and limit, with uid taken from the auth
 * when one is given.
 */
package unnamed;

import android.net.Uri;

import sh.whisper.whipser.user.model.WhisperAuth;

public class RepliesRequest extends BaseRequest {
    private String wid;
    private String uid;
    /**
     * Both are primitives, so either one left unset is sent as 0.
     */
    private int    limit;
    private int    offset;

    public RepliesRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    public RepliesRequest setWid(String wid) {
        this.wid = wid;
        return this;
    }

    public RepliesRequest setOffset(int offset) {
        // Stored one higher than given, so setOffset(0) sends offset=1 and setOffset(9) sends
        // offset=10.
        this.offset = offset + 1;
        return this;
    }

    public RepliesRequest setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("whispers")
               .appendPath("replies")
               .appendQueryParameter("wid", wid)
               .appendQueryParameter("offset", String.valueOf(offset))
               .appendQueryParameter("limit", String.valueOf(limit));
        // uid is the only optional parameter and is added last.
        if (uid != null) {
            builder.appendQueryParameter("uid", uid);
        }
    }

    public RepliesRequest setAuth(WhisperAuth auth) {
        // A null auth leaves any uid already stored, and a null uid is left out of the URL.
        if (auth != null) {
            uid = auth.uid;
        }
        return this;
    }
}
