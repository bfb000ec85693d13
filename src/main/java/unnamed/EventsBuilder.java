/*
 * Request builder whose path is the single segment events; the HTTP method is whatever the base
 * class supplies.
 */
package unnamed;

import android.net.Uri;

public class EventsBuilder extends BaseRequest {

    public EventsBuilder(HostAddress host) {
        super(host);
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendEncodedPath("events");
    }
}
