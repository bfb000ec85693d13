/*
 * Turns the keyboard's search action, or an Enter press reported as IME_NULL, into a submitted
 * search and then hides the keyboard.
 */
package sh.whisper.whipser.create.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import unnamed.KeyboardUtils;

class SearchBarEditorListener implements TextView.OnEditorActionListener {
    final SearchBar searchBar;

    SearchBarEditorListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean retValue = false;
        switch(actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
            // Either action counts as handled even with no listener set; any other action returns
            // false and falls back to default handling.
            case EditorInfo.IME_NULL:
                retValue = true;
                if(searchBar.listener != null) {
                    searchBar.listener.onSearchSubmitted(v.getText().toString());
                }

                KeyboardUtils.hideKeyboard(v);
                break;
        }

        return retValue;
    }
}
