/*
 * Continuation that yields the draft text of the resolved conversation, or null when the
 * conversation is missing or has no draft.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Continuation;
import unnamed.Result;

class DraftReader implements Continuation<Conversation, String> {

    final DraftService service;

    DraftReader(DraftService service) {
        this.service = service;
    }

    @Override
    public String then(Result<Conversation> result) {
        return loadDraft(result);
    }

    public String loadDraft(Result<Conversation> result) {
        Conversation converstaion = result.getResult();
        return converstaion != null ? converstaion.draft : null;
    }
}
