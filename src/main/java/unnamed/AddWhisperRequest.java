/*
 * A JSON request that is sent with POST and whose path gets the segments whisper and add appended.
 */
package unnamed;

import android.net.Uri;

public class AddWhisperRequest extends JsonRequest {
    public AddWhisperRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("whisper").appendPath("add");
    }
}
