/*
 * Base of every request. Subclasses supply the path and query, and may override the method and
 * body. build() assembles the URL over plain HTTP from the host, adds a version header and then
 * hands off to okhttp's Request.Builder.
 */
package unnamed;

import android.net.Uri;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import sh.whisper.whipser.WApplication;

public abstract class BaseRequest extends Request.Builder {

    private final HostAddress host;

    public BaseRequest(HostAddress hostAddress) {
        host = hostAddress;
    }

    public Uri buildUrl() {
        final Uri.Builder builder = new Uri.Builder();
        builder.scheme("http");
        // encodedAuthority takes host or host:port exactly as HostAddress.toString prints it,
        // without encoding it again.
        builder.encodedAuthority(host.toString());
        buildPath(builder);
        return builder.build();
    }

    /**
     * Requests without a body of their own send an empty one (okhttp wants a body for POST).
     */
    protected RequestBody buildBody() {
        return RequestBody.create(null, new byte[0]);
    }

    protected HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    public Request build() {
        url(buildUrl().toString());
        // The header value is cn_android_ followed by the app's version name.
        header("version", String.format("cn_android_%s", AppVersion.getVersionName(WApplication.getInstance())));

        final HttpMethod method = getMethod();
        // GET keeps the builder's default method and carries no body; every other method gets
        // buildBody(), which is empty unless a subclass overrides it.
        if (method != HttpMethod.GET) {
            method(method.name(), buildBody());
        }
        return super.build();
    }

    protected abstract void buildPath(Uri.Builder builder);
}
