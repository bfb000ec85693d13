/*
 * Builds a POST JSON request to conversations/{conversationId}/messages/status. Gossip auth is
 * applied when the request is built, not in the path.
 */
package unnamed;

import android.net.Uri;

import com.squareup.okhttp.Request;

import sh.whisper.whipser.user.model.GossipAuth;

public class MessageStatusBuilder extends JsonRequest{
    private String conversationId;
    private GossipAuth auth;

    public MessageStatusBuilder(HostAddress host) {
        super(host);
    }

    public MessageStatusBuilder setConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    public MessageStatusBuilder setAuth(GossipAuth auth) {
        this.auth = auth;
        return this;
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        // appendPath encodes the conversation id as a single segment.
        builder.appendPath("conversations")
            .appendPath(conversationId)
            .appendPath("messages")
            .appendPath("status");
    }

    /**
     * Auth is applied to this builder before delegating, so it is in place when the base class
     * assembles the Request.
     */
    @Override
    public Request build() {
        AuthParams.addGossipAuth(this, auth);
        return super.build();
    }
}
