/*
 * Sends an HTTP DELETE to whisper/me2 that names the user and the whisper in the query string. No
 * auth token is attached.
 */
package unnamed;

import android.net.Uri;

public class DeleteWhisperRequest extends BaseRequest {
    private String uid;
    private String wid;

    public DeleteWhisperRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    @Override
    protected HttpMethod getMethod() {
        // Because this is not GET, BaseRequest attaches buildBody's empty body to the DELETE.
        return HttpMethod.DELETE;
    }

    public DeleteWhisperRequest setUid(String id) {
        uid = id;
        return this;
    }

    public DeleteWhisperRequest setWid(String id) {
        wid = id;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("whisper")
               .appendPath("me2")
               .appendQueryParameter("uid", uid)
               .appendQueryParameter("wid", wid);
    }
}
