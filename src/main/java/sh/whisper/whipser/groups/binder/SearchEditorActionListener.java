/*
 * Submits the search field's text and hides the keyboard when the keyboard's search action fires.
 */
package sh.whisper.whipser.groups.binder;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import unnamed.KeyboardUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchBarBinder searchBarBinder;

    SearchEditorActionListener(SearchBarBinder searchBarBinder) {
        this.searchBarBinder = searchBarBinder;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // 0 also matches EditorInfo.IME_NULL, the id passed when the Enter key triggers the
        // action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == 0) {
            searchBarBinder.onQuerySubmitted(textView.getText().toString());
            KeyboardUtils.hideKeyboard(textView);
            // Returning true consumes the action; any other id is left to default handling.
            return true;
        }
        return false;
    }
}
