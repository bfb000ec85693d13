package sh.whisper.whipser.message.presenter;

import java.util.List;

import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.model.MessageModel;

import unnamed.Result;
import unnamed.Continuation;

class OlderMessagesCallback implements Continuation<List<Message>, Void> {
    final ChatPresenter presenter;

    OlderMessagesCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void then(Result<List<Message>> messages) {
        return onOlderMessages(messages);
    }

    public Void onOlderMessages(Result<List<Message>> b) {
        List<Message> messageList = b.getResult();
        // An empty page marks the start of history, so no further older loads are wanted.
        if (messageList.isEmpty()) {
            presenter.hasOlderMessages = false;
        }

        // Unread messages in the page are marked read in the store.
        List<MessageModel> messageModels = presenter.toMessageModels(messageList);
        presenter.markAllMessagesReadIfNecessary(messageModels);

        // A short page is the last one, for example 5 when pageSize is 20. Reply chats then get a
        // placeholder at the very top.
        if (messageList.size() < presenter.pageSize) {
            if (presenter.chatModel.isForReply()) {
                messageModels.add(0, presenter.newPlaceholderModel());
            }
        }
        presenter.chatView.addOlderMessages(messageModels);

        presenter.loadingMessages = false;
        presenter.chatView.setRefreshing(false);
        return null;
    }
}
