/*
 * Watches the search bar's text: after each edit the clear button is shown or made invisible by
 * the text's length, then the new text goes to the bar's listener.
 */
package sh.whisper.whipser.create.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the clear button while there is text and reports each change to the listener, if any.
 */
class SearchBarTextWatcher implements TextWatcher {
    final SearchBar searchBar;

    SearchBarTextWatcher(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the bar does not
        // shift as text appears and disappears.
        searchBar.clearButton.setVisibility(s.length() > 0 ? SearchBar.VISIBLE : SearchBar.INVISIBLE);
        // A null listener is allowed, and the edit then goes unreported.
        if (searchBar.listener != null) {
            searchBar.listener.onTextChanged(s.toString());
        }
    }
}
