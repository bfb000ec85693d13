/*
 * POSTs to messaging/conversation/<conversationId>/<messageId> with the auth triple in the query
 * string.
 */
package unnamed;

import android.net.Uri;

import sh.whisper.whipser.user.model.WhisperAuth;

public class MessageRequest extends BaseRequest {
    private String conversationId;
    private String messageId;
    private WhisperAuth auth;

    public MessageRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    @Override
    protected HttpMethod getMethod() {
        // Because this is not GET, the request is sent with BaseRequest's empty body.
        return HttpMethod.POST;
    }

    public MessageRequest setConversationId(String conversationId) {
        this.conversationId = conversationId;
        return this;
    }

    public MessageRequest setMessageId(String id) {
        this.messageId = id;
        return this;
    }

    public MessageRequest setAuth(WhisperAuth auth) {
        this.auth = auth;
        return this;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        // Segment order matters: the conversation id comes first, then the message id, and
        // appendPath percent-encodes each.
        builder.appendPath("messaging")
               .appendPath("conversation")
               .appendPath(conversationId)
               .appendPath(messageId);
        AuthParams.addAuth(builder, auth);
    }
}
