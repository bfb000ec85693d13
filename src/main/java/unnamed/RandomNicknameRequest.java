/*
 * POST form request to user/update_nickname/random whose form body holds only the auth fields that
 * AuthParams adds for the user given to setAuth.
 */
package unnamed;

import android.net.Uri;

import com.squareup.okhttp.FormEncodingBuilder;

import sh.whisper.whipser.user.model.WhisperAuth;

public class RandomNicknameRequest extends FormRequest {
    private WhisperAuth authUser;

    public RandomNicknameRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    @Override
    protected void populateForm(FormEncodingBuilder builder) {
        // Unlike UpdateNicknameRequest, no nickname field is sent; the path differs from it only
        // by the final random segment.
        AuthParams.addAuth(builder, authUser);
    }


    public RandomNicknameRequest setAuth(WhisperAuth authUser) {
        this.authUser = authUser;
        return this;
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder
                .appendPath("user")
                .appendPath("update_nickname")
                .appendPath("random");
    }
}
