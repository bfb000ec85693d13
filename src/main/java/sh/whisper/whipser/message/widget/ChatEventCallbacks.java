/*
 * Declares four chat events: a text value, an action, a cancel and a done.
 */
package sh.whisper.whipser.message.widget;

public interface ChatEventCallbacks {
    void onText(String clickedBubble);

    void onAction();

    void onCancel();

    void onDone();
}
