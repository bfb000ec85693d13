package unnamed;

import com.squareup.okhttp.Call;

public class CallAdapter implements Cancelable {
    private final Call call;

    public CallAdapter(Call call) {
        this.call = call;
    }
}
