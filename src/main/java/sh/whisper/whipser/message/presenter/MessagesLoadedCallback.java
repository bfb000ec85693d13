package sh.whisper.whipser.message.presenter;

import java.util.List;

import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.model.MessageModel;

import unnamed.Result;
import unnamed.Continuation;

class MessagesLoadedCallback implements Continuation<List<Message>, Void> {
    final ChatPresenter presenter;

    MessagesLoadedCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void then(Result<List<Message>> messages) {
        return onMessagesLoaded(messages);
    }

    /**
     * The result list must not be null. An empty page leaves the view alone. Loading and
     * refreshing are cleared in both cases, so another load can start.
     */
    public Void onMessagesLoaded(Result<List<Message>> b) {
        List<Message> messageList = b.getResult();
        if (!messageList.isEmpty()) {
            List<MessageModel> messageModels = presenter.toMessageModels(messageList);
            presenter.chatView.addNewerMessages(messageModels);
        }

        presenter.loadingMessages = false;
        presenter.chatView.setRefreshing(false);
        return null;
    }
}
