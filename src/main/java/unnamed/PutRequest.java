/*
 * A BaseRequest2 variant that fixes the HTTP method to PUT.
 */
package unnamed;

public class PutRequest extends BaseRequest2 {
    public PutRequest(ClientContext context, String url, String typeHint, Callback callback) {
        super(context, url, typeHint, callback, HttpMethod.PUT);
    }
}
