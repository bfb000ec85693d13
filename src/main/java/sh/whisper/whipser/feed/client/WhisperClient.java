/*
 * Whisper operations over HTTP. Loads go through getHttpClient and are parsed into a model class,
 * while flagging and the flag toggle go through getWriteClient and report only completion through
 * VoidCallback. Each method enqueues its call and returns before the response arrives.
 */
package sh.whisper.whipser.feed.client;

import com.squareup.okhttp.Request;

import sh.whisper.whipser.common.client.BaseClient;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.ObjectParsingCallback;
import unnamed.RequestFactory;
import unnamed.ResultListener;
import unnamed.VoidCallback;
import unnamed.WhisperRequestFactories;

public class WhisperClient extends BaseClient {
    public void loadWhisper(WhisperAuth account, String whisperId, ResultListener<Whisper> callback) {
        loadItem(account, whisperId, callback, Whisper.class);
    }

    public void flagWhisper(WhisperAuth account, String whisperId, ResultListener<Void> callback) {
        Request req = RequestFactory.create(WhisperRequestFactories.flagWhisperFactory).setAuth(account).setWid(whisperId).build();
        getWriteClient().newCall(req).enqueue(new VoidCallback(callback));
    }

    public void setWhisperFlag(String id, String uid, boolean flagged, ResultListener<Void> callback) {
        // true sends the meTwoWhisperFactory request and false the deleteWhisperFactory one, both
        // keyed by whisper id and uid; unlike flagWhisper, no auth is set.
        Request request = flagged
                ? RequestFactory.create(WhisperRequestFactories.meTwoWhisperFactory).setWid(id).setUid(uid).build()
                : RequestFactory.create(WhisperRequestFactories.deleteWhisperFactory).setWid(id).setUid(uid).build();
        getWriteClient().newCall(request).enqueue(new VoidCallback(callback));
    }

    /**
     * Whispers and replies share one request kind and differ only in the class the response is
     * parsed into.
     */
    private <T> void loadItem(WhisperAuth account, String id, ResultListener<T> callback, Class<T> modelClass) {
        Request request = RequestFactory.create(WhisperRequestFactories.whisperListFactory).setAuth(account).setWid(id).build();
        getHttpClient().newCall(request).enqueue(new ObjectParsingCallback<>(modelClass, callback));
    }

    public void loadReply(WhisperAuth account, String replyId, ResultListener<Reply> callback) {
        loadItem(account, replyId, callback, Reply.class);
    }
}
