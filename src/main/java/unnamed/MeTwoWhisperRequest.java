/*
 * POSTs a form with uid and wid to whisper/me2. Unlike the DELETE to the same path, it adds no
 * auth token and sends these values as form fields, not as query parameters.
 */
package unnamed;

import android.net.Uri;

import com.squareup.okhttp.FormEncodingBuilder;

public class MeTwoWhisperRequest extends FormRequest {

    private String uid;
    private String wid;

    public MeTwoWhisperRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    public MeTwoWhisperRequest setUid(String rapSheetId) {
        uid = rapSheetId;
        return this;
    }

    public MeTwoWhisperRequest setWid(String whisperId) {
        this.wid = whisperId;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("whisper")
               .appendPath("me2");
    }

    @Override
    protected void populateForm(FormEncodingBuilder formBuilder) {
        // Fields go into the form in this order, uid then wid, taken exactly as they were last
        // set.
        formBuilder.add("uid", uid)
                   .add("wid", wid);
    }
}
