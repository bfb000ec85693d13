/*
 * POSTs a file as the raw request body. The auth signature travels in path segments rather than in
 * query parameters.
 */
package unnamed;

import android.net.Uri;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;

import sh.whisper.whipser.user.model.WhisperAuth;

public class UploadWhisperRequest extends BaseRequest {
    private WhisperAuth auth;
    private String      wid;
    private File        file;
    private MediaType   mediaType;

    public UploadWhisperRequest(HostAddress hostAddress) {
        super(hostAddress);
    }
    @Override
    protected void buildPath(Uri.Builder builder) {
        // The path is whisper/upload/<uid>/<token>/<nonce>/<wid>/jpg, with one signature supplying
        // both token and nonce. Auth must be set before build(), otherwise this dereferences null.
        final WhisperAuth.Signature signature = auth.getRequestSignature();
        builder.appendPath("whisper")
               .appendPath("upload")
               .appendPath(auth.uid)
               .appendPath(signature.token)
               .appendPath(signature.nonce)
               .appendPath(wid)
               .appendPath("jpg");
    }

    public UploadWhisperRequest setAuth(WhisperAuth auth) {
        this.auth = auth;
        return this;
    }

    public UploadWhisperRequest setWid(String wid) {
        this.wid = wid;
        return this;
    }

    public UploadWhisperRequest setFile(File file, String mediaType) {
        this.file = file;
        // okhttp's MediaType.parse returns null for text it cannot parse, and the body is then
        // sent without a content type.
        this.mediaType = MediaType.parse(mediaType);
        return this;
    }

    @Override
    protected RequestBody buildBody() {
        // The file is read when the request is written, not here, so it must still exist when the
        // request is sent.
        return RequestBody.create(mediaType, file);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.POST;
    }
}
