/*
 * Receives the text of a clicked chat bubble from the chat event relay.
 */
package sh.whisper.whipser.message.widget;

public interface TextCallback {
    void onText(String text);
}
