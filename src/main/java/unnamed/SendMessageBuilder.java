/*
 * Builds a POST JSON request to conversations/{conversationId}/messages. build() applies gossip
 * auth to this builder before the base class assembles the Request.
 */
package unnamed;

import android.net.Uri;

import com.squareup.okhttp.Request;

import sh.whisper.whipser.user.model.GossipAuth;

public class SendMessageBuilder extends JsonRequest {
    private String conversationId;
    private GossipAuth auth;

    public SendMessageBuilder(HostAddress host) {
        super(host);
    }

    public SendMessageBuilder setConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    public SendMessageBuilder setAuth(GossipAuth auth) {
        this.auth = auth;
        return this;
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        // appendPath encodes the conversation id as a single segment between conversations and
        // messages.
        builder.appendPath("conversations")
            .appendPath(conversationId)
            .appendPath("messages");
    }

    /**
     * Auth must be applied before super.build(), so that it is part of the Request returned.
     */
    @Override
    public Request build() {
        AuthParams.addGossipAuth(this, auth);
        return super.build();
    }
}
