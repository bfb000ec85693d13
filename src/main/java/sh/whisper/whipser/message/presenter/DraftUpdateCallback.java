/*
 * Last step of the chain that ConversationUpdateHandler starts: once the updater's task completes,
 * this reports to the presenter which conversation it was and whether the task succeeded.
 */
package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Continuation;
import unnamed.Result;

class DraftUpdateCallback implements Continuation {
    final ConversationUpdateHandler parent;
    final Conversation conversation;

    DraftUpdateCallback(ConversationUpdateHandler parent, Conversation conversation) {
        this.parent = parent;
        this.conversation = conversation;
    }

    @Override
    public Object then(Result result) {
        return onCompleted(result);
    }

    public Void onCompleted(Result<Void> result) {
        // Success is taken to mean the task did not fault, so a cancelled task still counts as
        // success.
        parent.presenter.notifyConversationToggled(conversation, !result.isFaulted());
        return null;
    }
}
