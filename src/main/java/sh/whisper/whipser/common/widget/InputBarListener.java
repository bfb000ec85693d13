/*
 * Callbacks reporting an input bar's text changes and its submitted text.
 */
package sh.whisper.whipser.common.widget;

public interface InputBarListener {
    void onTextChanged(InputBar inputBar, String content);

    void onSubmit(InputBar inputBar, String content);
}
