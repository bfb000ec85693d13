/*
 * Continuation that fetches the conversation list from the message client when an auth is present.
 * The client reports into a Deferred, and that Deferred's Result becomes the result of this step.
 */
package sh.whisper.whipser.message.usecase;

import java.util.List;

import sh.whisper.whipser.message.model.Conversation;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Continuation;
import unnamed.Deferred;
import unnamed.Result;

class ConversationsFetcher implements Continuation<WhisperAuth, Result<List<Conversation>>> {

    final ConversationsFinder finder;

    ConversationsFetcher(ConversationsFinder finder) {
        this.finder = finder;
    }

    @Override
    public Result<List<Conversation>> then(Result<WhisperAuth> result) {
        return fetchConversations(result);
    }

    public Result<List<Conversation>> fetchConversations(Result<WhisperAuth> result) {
        WhisperAuth auth = result.getResult();
        Result<List<Conversation>> conversationsResult;

        // Without an auth no request is made; the Result holding a null list then tells
        // ConversationsSaver to write nothing to the store.
        if (auth != null) {
            Deferred<List<Conversation>> deferred = Deferred.create();
            finder.messageClient.listConversations(auth, deferred);
            conversationsResult = deferred.get();
        } else {
            conversationsResult = Result.forResult((List<Conversation>) null);
        }
        return conversationsResult;
    }
}
