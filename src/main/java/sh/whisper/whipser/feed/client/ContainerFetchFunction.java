/*
 * A continuation that takes the request a feed client has prepared, sends it on that client's HTTP
 * client, and yields a Result that completes once the response has been parsed into the client's
 * model class.
 */
package sh.whisper.whipser.feed.client;

import com.squareup.okhttp.Request;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.Whisper;

import unnamed.BaseRequest;
import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.ObjectParsingCallback;
import unnamed.Result;

class ContainerFetchFunction implements Continuation<BaseRequest, Result<Container<Whisper>>> {
    final BaseFeedClient client;

    ContainerFetchFunction(BaseFeedClient owner) {
        this.client = owner;
    }

    @Override
    public Result<Container<Whisper>> then(Result<BaseRequest> in) {
        return fetchContainer(in);
    }

    public Result<Container<Whisper>> fetchContainer(Result<BaseRequest> in) {
        BaseRequest req = in.getResult();
        Deferred f = new Deferred<>();
        Request request = req.build();
        client.getHttpClient().newCall(request).enqueue(new ObjectParsingCallback<>(client.getModelClass(), f));
        // enqueue does not block, so this Result is handed back before the response arrives;
        // ObjectParsingCallback holds the Deferred.
        return f.get();
    }
}
