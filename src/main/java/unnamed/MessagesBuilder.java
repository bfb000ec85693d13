/*
 * Builds a GET request to conversations/{conversationId}/messages. Gossip auth is applied to the
 * builder in build(), before the base class assembles the Request.
 */
package unnamed;

import android.net.Uri;

import com.squareup.okhttp.Request;

import sh.whisper.whipser.user.model.GossipAuth;

public class MessagesBuilder extends BaseRequest {
    private String conversationId;
    private GossipAuth auth;

    public MessagesBuilder(HostAddress host) {
        super(host);
    }

    public MessagesBuilder setConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    public MessagesBuilder setAuth(GossipAuth auth) {
        this.auth = auth;
        return this;
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        builder.appendPath("conversations")
            .appendPath(conversationId)
            .appendPath("messages");
    }

    /**
     * The order matters: addGossipAuth runs on this builder before super.build() produces the
     * Request.
     */
    @Override
    public Request build() {
        AuthParams.addGossipAuth(this, auth);
        return super.build();
    }
}
