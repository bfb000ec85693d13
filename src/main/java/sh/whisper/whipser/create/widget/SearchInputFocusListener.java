/*
 * When the SearchInput's field gains focus, the cursor moves to the end of its text; losing focus
 * does nothing.
 */
package sh.whisper.whipser.create.widget;

import android.view.View;

class SearchInputFocusListener implements View.OnFocusChangeListener {
    final SearchInput input;

    SearchInputFocusListener(SearchInput input) {
        this.input = input;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            input.editText.setSelection(input.editText.length());
        }
    }
}
