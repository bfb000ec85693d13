/*
 * Turns okhttp callbacks into exactly one ResultListener call. Network failures, non-success
 * statuses, body read errors and any other throwable each become an ApiException or a subclass,
 * and a parsed body goes to onSuccess.
 */
package unnamed;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public abstract class ResponseCallback<T> implements Callback {

    private final ResultListener<T> listener;

    protected ResponseCallback(ResultListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        // This is a transport failure with no response, so the wrapping ApiException keeps
        // response null.
        listener.onError(new ApiException(e));
    }

    @Override
    public void onResponse(Response response) {
        ApiException error = null;
        T result = null;
        try {
            // isSuccessful covers statuses 200 to 299; any other status keeps the Response so the
            // listener can inspect it.
            if (response.isSuccessful()) {
                try {
                    result = parseResponse(response);
                } catch (IOException e) {
                    error = new ReadFailureException(e);
                }
            } else {
                error = new ApiException(response);
            }
        } catch (Throwable e) {
            error = new UnexpectedFailureException(e);
        }
        // The listener is called outside the try, so an exception it throws is not caught here.
        if (error != null) {
            listener.onError(error);
        } else {
            listener.onSuccess(result);
        }
    }

    public abstract T parseResponse(Response response) throws IOException;
}
