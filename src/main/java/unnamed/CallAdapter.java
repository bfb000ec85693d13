/*
 * Wraps an HTTP call as a Cancelable, taking the cancelled state from the call.
 */
package unnamed;

import com.squareup.okhttp.Call;

public class CallAdapter implements Cancelable {
    private final Call call;

    public CallAdapter(Call call) {
        this.call = call;
    }

    @Override
    public boolean isCancelled() {
        return call.isCanceled();
    }

    @Override
    public boolean cancel() {
        // Returns true only when this invocation moved the call from not cancelled to cancelled,
        // so a second cancel returns false.
        boolean wasCancelled = call.isCanceled();
        call.cancel();
        return !wasCancelled;
    }
}
