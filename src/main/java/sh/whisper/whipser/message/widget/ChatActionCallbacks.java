/*
 * Relays chat events to the listeners held in the chat view's listenerInfo, skipping any event
 * whose listener is null; onAction, onCancel and onDone go to the data-changed, scroll and empty
 * listeners respectively.
 */
package sh.whisper.whipser.message.widget;

class ChatActionCallbacks implements ChatEventCallbacks {
    final ChatView chatView;

    ChatActionCallbacks(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onText(String clickedBubble) {
        // Listeners are read fresh on every event, so one set or cleared later takes effect on the
        // next call.
        if (chatView.listenerInfo.textCallback != null) {
            chatView.listenerInfo.textCallback.onText(clickedBubble);
        }
    }

    @Override
    public void onAction() {
        if (chatView.listenerInfo.dataChangedCallback != null) {
            chatView.listenerInfo.dataChangedCallback.onDataChanged();
        }
    }

    @Override
    public void onCancel() {
        if (chatView.listenerInfo.scrollCallback != null) {
            chatView.listenerInfo.scrollCallback.onScroll();
        }
    }

    @Override
    public void onDone() {
        if (chatView.listenerInfo.emptyCallback != null) {
            chatView.listenerInfo.emptyCallback.onEmpty();
        }
    }
}
