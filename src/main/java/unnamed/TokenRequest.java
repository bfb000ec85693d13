/*
 * POST form request to user/token whose body carries the uid, a fixed type of android and the
 * token, in that order.
 */
package unnamed;

import android.net.Uri;

import com.squareup.okhttp.FormEncodingBuilder;

public class TokenRequest extends FormRequest {
    private String uid;
    private String token;

    public TokenRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    public TokenRequest setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public TokenRequest setToken(String token) {
        this.token = token;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("user").appendPath("token");
    }

    @Override
    protected void populateForm(FormEncodingBuilder builder) {
        // The type field is constant, so only uid and token vary between requests, and both come
        // from the setters.
        builder
                .add("uid", uid)
                .add("type", "android")
                .add("token", token);
    }
}
