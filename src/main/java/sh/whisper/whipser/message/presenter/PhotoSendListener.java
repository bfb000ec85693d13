/*
 * Sends the photo currently held by the photo presenter as a message in the presenter's
 * conversation. If there is no photo, nothing happens. Otherwise a Photo message is built from the
 * cached bitmap and passed to the message creator, and any failure is logged.
 */
package sh.whisper.whipser.message.presenter;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.model.MessageType;

import unnamed.CachedBitmap;
import unnamed.LoggingTransformer;

class PhotoSendListener implements Callback {

    PhotoSendListener(ChatPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    final ChatPresenter presenter;

    @Override
    public void invoke() {
        final CachedBitmap bitmap = presenter.photoPresenter.getPhoto();
        if (bitmap != null) {
            final Message message = new Message();
            // The cached bitmap's key becomes the message uri, and the bitmap reference travels
            // with the message.
            message.uri = bitmap.key;
            message.type = MessageType.Photo;
            message.bitmap = bitmap.bitmapRef;
            presenter.messageCreator.createMessage(presenter.conversationHolder, message)
                    .continueWithTask(LoggingTransformer.forVoidKey("ChatPresenter.onSendMessage"));
        }
    }
}
