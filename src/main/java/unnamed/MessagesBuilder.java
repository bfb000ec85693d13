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

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.GET;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        // GET conversations/{conversationId}/messages, with the id as one encoded segment.
        builder.appendPath("conversations")
            .appendPath(conversationId)
            .appendPath("messages");
    }

    @Override
    public Request build() {
        // Auth is applied before the parent builds the Request.
        AuthParams.addGossipAuth(this, auth);
        return super.build();
    }
}
