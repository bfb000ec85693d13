/*
 * Flags a whisper by POSTing a form to whisper/flag that carries wid followed by the uid,
 * auth_token and nonce triple.
 */
package unnamed;

import android.net.Uri;

import com.squareup.okhttp.FormEncodingBuilder;

import sh.whisper.whipser.user.model.WhisperAuth;

public class FlagWhisperRequest extends FormRequest {
    private WhisperAuth auth;
    private String wid;

    public FlagWhisperRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    @Override
    protected void populateForm(FormEncodingBuilder formBuilder) {
        formBuilder.add("wid", wid);
        // The auth fields follow wid in the form. Auth must be set before build(), otherwise its
        // uid is read from null.
        AuthParams.addAuth(formBuilder, auth);
    }

    public FlagWhisperRequest setAuth(WhisperAuth auth) {
        this.auth = auth;
        return this;
    }

    public FlagWhisperRequest setWid(String id) {
        wid = id;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("whisper")
               .appendPath("flag");
    }
}
