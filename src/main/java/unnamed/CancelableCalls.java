/*
 * Adapts an OkHttp Call into a Cancelable by wrapping it in a CallAdapter.
 */
package unnamed;

import com.squareup.okhttp.Call;

public class CancelableCalls {
    public static Cancelable wrap(Call call) {
        return new CallAdapter(call);
    }
}
