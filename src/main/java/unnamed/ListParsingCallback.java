/*
 * Response callback that reads the body as text and parses it into a list of the given element
 * class with fastjson.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.List;

public class ListParsingCallback<T> extends ResponseCallback {
    private final Class<? extends T> type;

    @Override
    public Object parseResponse(Response response) throws IOException {
        return parseList(response);
    }

    public ListParsingCallback(Class<? extends T> type, ResultListener<List<? extends T>> listener) {
        super(listener);
        this.type = type;
    }

    public List<? extends T> parseList(Response response) throws IOException {
        // string() reads the whole body into memory. A malformed array makes parseArray throw a
        // runtime exception, which ResponseCallback reports as an unexpected failure.
        final String actual = response.body().string();
        return JSON.parseArray(actual, type);
    }
}
