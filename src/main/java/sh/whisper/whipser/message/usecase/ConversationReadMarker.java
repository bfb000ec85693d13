/*
 * Continuation that takes the current auth, sends one call for this conversation through the
 * updater's message client, and returns the Result that the client reports into a Deferred passed
 * to it as a callback.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class ConversationReadMarker implements Continuation<WhisperAuth, Result<Void>> {

    final ConversationUpdater updater;
    final boolean read;
    final Conversation conversation;

    ConversationReadMarker(ConversationUpdater updater, boolean read, Conversation conversation) {
        this.updater = updater;
        this.read = read;
        this.conversation = conversation;
    }

    @Override
    public Result<Void> then(Result<WhisperAuth> result) {
        return setConversationRead(result);
    }

    public Result<Void> setConversationRead(Result<WhisperAuth> result) {
        Deferred<Void> deferred = new Deferred<>();

        // A true read flag archives the conversation by its cid, and false deletes it; in both
        // cases the auth is passed on unchanged.
        if (read) {
            updater.messageClient.archiveConversation(result.getResult(), conversation.cid, deferred);
        } else {
            updater.messageClient.deleteConversation(result.getResult(), conversation.cid, deferred);
        }

        return deferred.get();
    }
}
