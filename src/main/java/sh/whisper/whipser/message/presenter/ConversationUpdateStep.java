package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.ConversationModel;

import unnamed.Result;
import unnamed.Continuation;

/**
 * Chain step that ignores the previous result and runs its action on the model's conversation.
 * Later steps then wait on that action's result.
 */
class ConversationUpdateStep implements Continuation<Void, Result<Void>> {
    final ConversationsPresenter presenter;
    final ConversationAction action;
    final ConversationModel model;

    ConversationUpdateStep(ConversationsPresenter presenter, ConversationAction action,
            ConversationModel model) {
        this.presenter = presenter;
        this.action = action;
        this.model = model;
    }

    @Override
    public Result<Void> then(Result<Void> voidResult) {
        return runUpdate(voidResult);
    }

    /**
     * The incoming result is never inspected. The conversation is read from the model when this
     * runs, not when the step is built.
     */
    public Result<Void> runUpdate(Result<Void> r) {
        return action.apply(model.conversation);
    }
}
