/*
 * Receives the new text each time the input text changes.
 */
package sh.whisper.whipser.message.widget;

public interface TextInputCallback {
    void onTextChanged(String changedText);
}
