package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.Conversation;

import unnamed.Result;

/**
 * One operation on a conversation. It returns a result that completes when the operation finishes.
 */
interface ConversationAction {
    Result<Void> apply(Conversation conversation);
}
