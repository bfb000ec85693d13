/*
 * POST form request to user/update_nickname whose body holds the nickname from setNickname,
 * followed by the auth fields that AuthParams adds for the user given to setAuth.
 */
package unnamed;

import android.net.Uri;

import com.squareup.okhttp.FormEncodingBuilder;

import sh.whisper.whipser.user.model.WhisperAuth;

public class UpdateNicknameRequest extends FormRequest {
    private WhisperAuth authUser;
    private String nickname;

    public UpdateNicknameRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    public UpdateNicknameRequest setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public UpdateNicknameRequest setAuth(WhisperAuth authUser) {
        this.authUser = authUser;
        return this;
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("user").appendPath("update_nickname");
    }

    @Override
    protected void populateForm(FormEncodingBuilder builder) {
        // The nickname goes first; unlike RandomNicknameRequest, this request carries the new
        // value itself.
        builder.add("nickname", nickname);
        AuthParams.addAuth(builder, authUser);
    }
}
