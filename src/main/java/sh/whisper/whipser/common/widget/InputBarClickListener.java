/*
 * Click handler that passes the input bar's edit text, as a string, to the bar's listener as a
 * submission.
 */
package sh.whisper.whipser.common.widget;

import android.view.View;

/**
 * Submits the edit text's current content when clicked.
 */
class InputBarClickListener implements View.OnClickListener {
    final InputBar inputBar;

    InputBarClickListener(InputBar inputBar) {
        this.inputBar = inputBar;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, the click is ignored.
        if (inputBar.inputListener != null)
            inputBar.inputListener.onSubmit(inputBar, inputBar.editText.getText().toString());
    }
}
