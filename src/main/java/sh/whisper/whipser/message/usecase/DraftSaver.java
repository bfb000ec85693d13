/*
 * Continuation that stores the given draft text on the resolved conversation.
 */
package sh.whisper.whipser.message.usecase;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Continuation;
import unnamed.Result;

class DraftSaver implements Continuation<Conversation, Void> {

    final DraftService service;
    final String draft;

    DraftSaver(DraftService service, String draft) {
        this.service = service;
        this.draft = draft;
    }

    @Override
    public Void then(Result<Conversation> result) {
        return saveDraft(result);
    }

    public Void saveDraft(Result<Conversation> result) {
        Conversation converstaion = result.getResult();

        // Writes only when the text differs from the stored draft; a stored null never equals it,
        // so the first save writes, while saving "hi" over "hi" does nothing.
        if (!draft.equals(converstaion.draft)) {
            service.messageStore.setConversationDraft(converstaion, draft);
        }

        return null;
    }
}
