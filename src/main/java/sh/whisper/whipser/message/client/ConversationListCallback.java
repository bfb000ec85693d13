/*
 * Turns the response to a conversation-list request into a list of Conversation objects for the
 * listener handed to the base callback.
 */
package sh.whisper.whipser.message.client;

import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sh.whisper.whipser.message.model.Conversation;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import unnamed.ResponseCallback;
import unnamed.ResultListener;

class ConversationListCallback
        extends ResponseCallback {
    final MessageClientImpl client;

    ConversationListCallback(MessageClientImpl client, ResultListener listener) {
        super(listener);
        this.client = client;
    }

    @Override
    public Object parseResponse(Response response)
            throws IOException {
        return parseConversationList(response);
    }

    public List<Conversation> parseConversationList(Response response)
            throws IOException {
        String s = response.body().string();
        // The body must be a JSON object whose "conversations" array holds wrapper objects, e.g.
        // {"conversations":[{"conversation":{...}}]}.
        JSONArray elems = JSONObject.parseObject(s).getJSONArray("conversations");
        List<Conversation> conversations = new ArrayList<Conversation>();
        for (int i = 0; i < elems.size(); i++) {
            // Each element is unwrapped from its "conversation" key, so input order is kept and an
            // element without that key adds a null entry.
            Conversation c = elems.getJSONObject(i).getObject("conversation", Conversation.class);
            conversations.add(c);
        }
        return conversations;
    }
}
