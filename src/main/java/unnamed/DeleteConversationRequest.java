/*
 * POSTs a conversation delete by group. The group id is the last path segment, while action and
 * the auth triple go in the query string rather than the body.
 */
package unnamed;

import android.net.Uri;

import sh.whisper.whipser.user.model.WhisperAuth;

public class DeleteConversationRequest extends JsonRequest {
    private String action;
    protected String groupId;
    private WhisperAuth auth;

    public DeleteConversationRequest(HostAddress hostAddress) {
        super(hostAddress);
    }

    public DeleteConversationRequest setAction(String action) {
        this.action = action;
        return this;
    }

    public DeleteConversationRequest setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public DeleteConversationRequest setAuth(WhisperAuth auth) {
        this.auth = auth;
        return this;
    }

    @Override
    protected HttpMethod getMethod() {
        return HttpMethod.POST;
    }

    @Override
    protected void buildPath(Uri.Builder builder) {
        // The path becomes messaging/conversations/delete/by_group/<groupId>. The body is the
        // inherited JSON serializer, an empty object unless setSerializer was called.
        builder.appendPath("messaging")
               .appendPath("conversations")
               .appendPath("delete")
               .appendPath("by_group")
               .appendPath(groupId);
        builder.appendQueryParameter("action", action);
        // Auth must be set before build(); a null auth fails when its uid is read.
        AuthParams.addAuth(builder, auth);
    }
}
