/*
 * Saves or clears the draft of the presenter's current conversation each time text is selected. An
 * empty string clears the draft and any other text is saved; either result goes to a
 * LoggingTransformer under its own key.
 */
package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.widget.TextSelectCallback;

import unnamed.LoggingTransformer;

class DraftTextListener implements TextSelectCallback {

    DraftTextListener(ChatPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    final ChatPresenter presenter;

    @Override
    public void onTextSelected(String text) {
        // text must be non-null, since isEmpty is called on it directly.
        if (text.isEmpty()) {
            presenter.draftService.clearDraft(presenter.conversationHolder)
                    .continueWithTask(LoggingTransformer.forKey("ChatView.draftUpdated"));
        }
        else {
            presenter.draftService.saveDraft(presenter.conversationHolder, text)
                    .continueWithTask(LoggingTransformer.forKey("ChatView.saveDraft"));
        }
    }
}
