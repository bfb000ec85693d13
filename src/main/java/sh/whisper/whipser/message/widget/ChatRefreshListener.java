package sh.whisper.whipser.message.widget;

import android.support.v4.widget.SwipeRefreshLayout;

class ChatRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final ChatView chatView;

    ChatRefreshListener(ChatView chatView) {
        this.chatView = chatView;
    }

    /**
     * Passes the first (oldest) message id in the list to the id listener; the id may be null.
     */
    @Override
    public void onRefresh() {
        Long selectedId = chatView.messageList.getAdapter().getFirstMessageId();

        if (chatView.listenerInfo.idSelectListener != null) {
            chatView.listenerInfo.idSelectListener.onIdSelected(selectedId);
        }
    }
}
