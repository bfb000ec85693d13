/*
 * Handles taps on chat message items. A tap binds the item's media by its type, and a long press
 * is left unconsumed. A tap on the error indicator asks whether to delete that message, and the
 * confirmation goes through DeleteMessageListener to the chat's message callback.
 */
package sh.whisper.whipser.message.widget;

import android.content.Context;

import sh.whisper.whipser.message.model.MessageModel;
import sh.whisper.whipser.message.model.MessageType;

import unnamed.LoadingDialogs;
import unnamed.StickerRepository;

class MessageItemListener implements MessageItemClickListener {

    final ChatView chatView;

    MessageItemListener(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onItemClick(MessageItemView view, int position, long id) {
        chatView.bindMediaView(view, view.getType());
    }

    @Override
    public boolean onItemLongClick(MessageItemView view, int position, long id) {
        // do nothing
        return false;
    }

    @Override
    public void onErrorIndicatorClick(MessageItemView view, int position, long id) {
        // The message is looked up by id rather than position, and its description depends on
        // type: text uses the body, a sticker uses its name from the repository by group and
        // sticker id, and a photo uses a fixed resource string.
        MessageModel targetMessage = chatView.messageList.getAdapter().getMessage(id);

        String message = null;

        if (targetMessage.type == MessageType.Text) {
            message = targetMessage.message;
        } else if (targetMessage.type == MessageType.Sticker) {
            message = StickerRepository.getInstance()
                    .getSticker(targetMessage.groupId, targetMessage.stickerId).getName();
        } else if (targetMessage.type == MessageType.Photo) {
            message = chatView.getResources().getString(2131099862);
        }

        Context context = chatView.getContext();

        String confirmText = String.format(
                context.getString(2131099687),
                message);

        LoadingDialogs.showTextConfirm(context, confirmText,
                new DeleteMessageListener(this, targetMessage));
    }
}
