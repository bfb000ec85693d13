/*
 * Holds the chat view's listeners in package-visible fields that helper classes, such as the chat
 * event, text and refresh relays, read at the moment an event fires. Each setter replaces exactly
 * one listener, and passing null clears it.
 */
package sh.whisper.whipser.message.widget;

/**
 * class for managing all the callbacks for the ChatView.
 */
public class ChatListeners {

    /**
     * Notified by the pull-to-refresh handler with the first message id in the list, which may be
     * null.
     */
    IdSelectCallback idSelectListener;
    TextCallback textCallback;
    MessageCallback messageCallback;
    TextSelectCallback textSelectCallback;

    DataChangedCallback dataChangedCallback;
    EmptyCallback emptyCallback;
    ScrollCallback scrollCallback;

    public void setIdSelectListener(IdSelectCallback idSelectListener) {
        this.idSelectListener = idSelectListener;
    }

    public void setTextCallback(TextCallback textCallback) {
        this.textCallback = textCallback;
    }

    public void setMessageCallback(MessageCallback messageCallback) {
        this.messageCallback = messageCallback;
    }

    public void setTextSelectCallback(TextSelectCallback textSelectCallback) {
        this.textSelectCallback = textSelectCallback;
    }

    public void setDataChangedCallback(DataChangedCallback dataChangedCallback) {
        this.dataChangedCallback = dataChangedCallback;
    }

    public void setEmptyCallback(EmptyCallback emptyCallback) {
        this.emptyCallback = emptyCallback;
    }

    public void setScrollCallback(ScrollCallback scrollCallback) {
        this.scrollCallback = scrollCallback;
    }
}
