/*
 * POST request to user/new that always carries a gender query parameter, 0 unless setGender chose
 * another value.
 */
package unnamed;

import android.net.Uri;

public class NewUserRequest extends BaseRequest {

    /**
     * Sent as its decimal string, for example 2 becomes gender=2.
     */
    private int gender = 0;

    public NewUserRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    public NewUserRequest setGender(int gender) {
        this.gender = gender;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder
                .appendPath("user")
                .appendPath("new")
                .appendQueryParameter("gender", String.valueOf(gender));
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.POST;
    }
}
