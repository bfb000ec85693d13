/*
 * Forwards the search input's text after each edit to its query listener, passing the input itself
 * so a listener can tell which input changed.
 */
package sh.whisper.whipser.create.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports each change of the query to the query listener, if any.
 */
class SearchInputTextWatcher implements TextWatcher {
    final SearchInput input;

    SearchInputTextWatcher(SearchInput input) {
        this.input = input;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Without a listener, edits go unreported; the two earlier callbacks do nothing.
        if (input.queryListener != null) {
            input.queryListener.onTextChanged(input, s.toString());
        }
    }
}
