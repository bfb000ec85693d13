/*
 * Continuation that removes the stored draft of the resolved conversation through the draft
 * service's message store.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Continuation;
import unnamed.Result;

class DraftClearer implements Continuation<Conversation, Void> {

    final DraftService service;

    DraftClearer(DraftService service) {
        this.service = service;
    }

    @Override
    public Void then(Result<Conversation> result) {
        return clearDraft(result);
    }

    public Void clearDraft(Result<Conversation> result) {
        Conversation converstaion = result.getResult();

        // A null conversation and a conversation without a draft both do nothing, so the store is
        // written only when there is a draft to clear.
        if (converstaion != null) {
            if (converstaion.draft != null) {
                service.messageStore.clearConversationDraft(converstaion);
            }
        }

        return null;
    }
}
