/*
 * Response callback that parses the whole body as one JSON object of the given class.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Response;

import java.io.IOException;

public class ObjectParsingCallback<T> extends ResponseCallback<T> {
    private final Class<? extends T> type;

    public ObjectParsingCallback(Class<? extends T> type, ResultListener<T> listener) {
        super(listener);
        this.type = type;
    }

    @Override
    public T parseResponse(Response response) throws IOException {
        // bytes() reads the full body into memory, and fastjson decodes the object straight from
        // those bytes.
        final byte[] actual = response.body().bytes();
        return JSON.parseObject(actual, type);
    }
}
