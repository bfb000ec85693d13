/*
 * Turns the response to a single-conversation request into a Conversation for the listener handed
 * to the base callback.
 */
package sh.whisper.whipser.message.client;

import com.squareup.okhttp.Response;

import java.io.IOException;

import sh.whisper.whipser.message.model.Conversation;

import com.alibaba.fastjson.JSON;
import unnamed.ResponseCallback;
import unnamed.ResultListener;

class ConversationCallback
        extends ResponseCallback {
    final MessageClientImpl client;

    ConversationCallback(MessageClientImpl client, ResultListener listener) {
        super(listener);
        this.client = client;
    }

    @Override
    public Object parseResponse(Response response)
            throws IOException {
        return parseConversation(response);
    }

    public Conversation parseConversation(Response response)
            throws IOException {
        // Reads the whole body as bytes and expects a wrapper of the form {"conversation":{...}};
        // only the inner object is returned, which is null when the key is missing.
        return JSON.<MessageClientImpl$ConversationContainer>parseObject(response.body()
                .bytes(), MessageClientImpl$ConversationContainer.class).conversation;
    }
}
