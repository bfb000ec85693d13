/*
 * Receives changed input text relayed from the chat's text input callbacks.
 */
package sh.whisper.whipser.message.widget;

public interface TextSelectCallback {
    void onTextSelected(String text);
}
