/*
 * Base for POST requests whose body is the JSON text of a serializer, which is an empty object by
 * default.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

public abstract class JsonRequest extends BaseRequest {
    /**
     * Starts as an empty JSONObject, so an untouched request sends {}. setSerializer can swap in
     * any JSON value, such as an array.
     */
    private JSON serializer = new JSONObject();

    public JsonRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    public JsonRequest resetSerializer() {
        serializer = new JSONObject();
        return this;
    }

    public JsonRequest setSerializer(JSON serializer) {
        this.serializer = serializer;
        return this;
    }

    @Override
    protected RequestBody buildBody() {
        // The body is typed application/json with UTF-8 and is serialized when build() runs, so
        // changes made to the serializer before then are sent.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), serializer.toJSONString());
    }
}
