/*
 * Continuation that runs after the chat presenter checks whether a message already exists. If it
 * exists, the conversation is marked read; otherwise the fragment sends the message without
 * repeating the check.
 */
package sh.whisper.whipser.message.fragment;

import sh.whisper.whipser.message.model.Message;

import unnamed.Result;
import unnamed.Continuation;

class ChatMessageCallback implements Continuation<Boolean, Void> {

    final ChatFragment f;
    final Message message;

    ChatMessageCallback(final ChatFragment f, final Message message) {
        this.f = f;
        this.message = message;
    }

    @Override
    public Void then(Result<Boolean> result) {
        if (result.getResult()) {
            f.presenter.markConversationRead();
        } else {
            f.sendMessageUnchecked(message);
        }
        return null;
    }
}
