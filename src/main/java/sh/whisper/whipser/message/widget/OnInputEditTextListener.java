/*
 * Callback that is told when an EditText is attached and receives it.
 */
package sh.whisper.whipser.message.widget;

import android.widget.EditText;

public interface OnInputEditTextListener {
    void onEditTextAttached(EditText editText);
}
