/*
 * Handles the keyboard's search action or an IME_NULL action (Enter) for a SearchInput. It hides
 * the keyboard and forwards the current text to the input's query listener, whose answer decides
 * whether the action is consumed.
 */
package sh.whisper.whipser.create.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import unnamed.KeyboardUtils;

class SearchInputEditorActionListener implements TextView.OnEditorActionListener {
    final SearchInput input;

    SearchInputEditorActionListener(SearchInput input) {
        this.input = input;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
            KeyboardUtils.hideKeyboard(v);

            if (input.queryListener != null) {
                return input.queryListener.onSubmit(input, v.getText().toString());
            }
        }

        // Other actions, or a missing listener, return false so default editor handling still
        // runs.
        return false;
    }
}
