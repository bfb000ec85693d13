package unnamed;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

public abstract class JsonRequest extends BaseRequest {
    private JsonParser serializer = new JsonSerializer();

    public JsonRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    public JsonRequest resetSerializer() {
        serializer = new JsonSerializer();
        return this;
    }

    public JsonRequest setSerializer(JsonParser serializer) {
        this.serializer = serializer;
        return this;
    }

    @Override
    protected RequestBody buildBody() {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), serializer.toJson());
    }
}
