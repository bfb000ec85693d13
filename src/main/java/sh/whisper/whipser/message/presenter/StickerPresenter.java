package sh.whisper.whipser.message.presenter;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.common.presenter.IndexedConsumer;
import sh.whisper.whipser.message.model.ChatModel;
import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.model.MessageType;
import sh.whisper.whipser.message.sticker.model.Sticker;
import sh.whisper.whipser.message.sticker.model.StickerPackage;
import sh.whisper.whipser.message.usecase.ConversationHolder;
import sh.whisper.whipser.message.usecase.MessageCreator;

import unnamed.LoggingTransformer;

/**
 * Splits one sticker package into pages and sends a chosen sticker as a message in the chat's
 * conversation.
 */
public class StickerPresenter extends BasePresenter implements IndexedConsumer<StickerPackage> {
    private StickerPackage stickerPackage;
    private int pageCount;
    @Inject MessageCreator messageCreator;
    private ConversationHolder conversationHolder;

    public StickerPresenter(ChatModel chatModel) {
        WApplication.inject(this);
        conversationHolder = new ConversationHolder(chatModel);
    }

    public StickerPackage getStickerPackage() {
        return stickerPackage;
    }

    @Override
    public void accept(int i, StickerPackage stickerPackage) {
        this.stickerPackage = stickerPackage;
        // The page size 8 must match the 8 in sendSticker, or page and child indexes pick the
        // wrong sticker.
        this.stickerPackage.initPages(8);
        pageCount = this.stickerPackage.getPageCount();
    }

    public int getPageCount() {
        return pageCount;
    }

    public void sendSticker(int pageIndex, int childIndex) {
        // Finds the sticker from its page and its position within the page, using page size 8.
        Sticker sticker = stickerPackage.getChild(pageIndex, 8, childIndex);
        Message message = new Message();
        message.type = MessageType.Sticker;
        message.groupId = sticker.getGroupId();
        message.stickerId = sticker.getId();
        message.stickName = sticker.getName();
        // Fire and forget: the outcome is only logged.
        messageCreator.createMessage(conversationHolder, message)
                .continueWithTask(LoggingTransformer.forVoidKey("StickerPresenter.onSendMessage"));
    }
}
