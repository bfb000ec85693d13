package sh.whisper.whipser.common.widget;

/**
 * Callbacks from InputBar, each carrying the current text.
 */
public interface InputBarListener {
    void onSend(InputBar inputBar, String content);

    void onTyping(InputBar inputBar, String content);
}
