/*
 * Loads one page of replies for a whisper on the regular HTTP client and delivers them, parsed as
 * Replies, to a ResultListener.
 */
package sh.whisper.whipser.feed.client;

import com.squareup.okhttp.Request;

import sh.whisper.whipser.common.client.BaseClient;
import sh.whisper.whipser.feed.model.Replies;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.ObjectParsingCallback;
import unnamed.RequestFactory;
import unnamed.ResultListener;
import unnamed.WhisperRequestFactories;

public class RepliesClient extends BaseClient {
    public void loadReplies(WhisperAuth account, String whisperId, int size, int offset, ResultListener<Replies> callback) {
        // size is sent as the limit and offset as the offset; the method returns before the
        // response arrives.
        Request request = RequestFactory.create(WhisperRequestFactories.repliesFactory).setAuth(account).setWid(whisperId).setLimit(size).setOffset(offset).build();

        getHttpClient().newCall(request).enqueue(new ObjectParsingCallback<>(Replies.class, callback));
    }
}
