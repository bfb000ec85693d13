/*
 * POSTs to whispers/viewed with the auth triple in the query string and the inherited JSON
 * serializer as the body.
 */
package unnamed;

import android.net.Uri;

import sh.whisper.whipser.user.model.WhisperAuth;

public class MarkViewedRequest extends JsonRequest {

    private WhisperAuth auth;

    public MarkViewedRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    public MarkViewedRequest setAuth(WhisperAuth auth) {
        this.auth = auth;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        // appendEncodedPath keeps the slash, which adds two segments, whispers and viewed.
        builder.appendEncodedPath("whispers/viewed");
        AuthParams.addAuth(builder, auth);
    }
}
