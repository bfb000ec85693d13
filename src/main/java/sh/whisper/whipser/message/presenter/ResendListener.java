/*
 * On selecting a message, removes it by id from the presenter's current conversation through the
 * message creator, and logs the result under the resend key.
 */
package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.message.model.MessageModel;
import sh.whisper.whipser.message.widget.MessageCallback;

import unnamed.LoggingTransformer;

class ResendListener implements MessageCallback {

    ResendListener(ChatPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    final ChatPresenter presenter;

    @Override
    public void onMessageSelected(MessageModel message) {
        presenter.messageCreator.deleteMessage(presenter.conversationHolder, message.id)
                .continueWithTask(LoggingTransformer.<Void>forVoidKey("ChatPresenter.onResendMessage"));
    }
}
