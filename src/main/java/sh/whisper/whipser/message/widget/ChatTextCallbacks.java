/*
 * Forwards each text change to the chat view's text-select listener when one is registered,
 * passing the text unchanged.
 */
package sh.whisper.whipser.message.widget;

class ChatTextCallbacks implements TextInputCallback {

    final ChatView chatView;

    ChatTextCallbacks(ChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public void onTextChanged(String changedText) {
        if (chatView.listenerInfo.textSelectCallback != null) {
            chatView.listenerInfo.textSelectCallback.onTextSelected(changedText);
        }
    }
}
