package unnamed;

/**
 * A request to a url with a fixed method. All fields are final and are set once in the constructor.
 */
public class BaseRequest2 {
    public final ClientContext context;
    public final String url;
    public final String typeHint;
    public final Callback callback;
    public final HttpMethod method;

    public BaseRequest2(ClientContext context, String url, String typeHint, Callback callback, HttpMethod method) {
        this.context = context;
        this.url = url;
        this.typeHint = typeHint;
        this.callback = callback;
        this.method = method;
    }
}
