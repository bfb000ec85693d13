/*
 * Passes the search field's whole text to the binder's onQueryChanged after every edit, including
 * an empty string when the field is cleared; the two earlier callbacks do nothing.
 */
package sh.whisper.whipser.groups.binder;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports every change of the search text to the search bar as the new query.
 */
class SearchTextWatcher implements TextWatcher {
    final SearchBarBinder searchBarBinder;

    SearchTextWatcher(SearchBarBinder searchBarBinder) {
        this.searchBarBinder = searchBarBinder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        searchBarBinder.onQueryChanged(s.toString());
    }
}
