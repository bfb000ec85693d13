/*
 * Clears the search field, then reports a null submitted query and calls onClear, in that order.
 */
package sh.whisper.whipser.groups.binder;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    final SearchBarBinder searchBarBinder;

    SearchClearClickListener(SearchBarBinder searchBarBinder) {
        this.searchBarBinder = searchBarBinder;
    }

    @Override
    public void onClick(View v) {
        searchBarBinder.textView.setText(null);
        searchBarBinder.onQuerySubmitted(null);
        searchBarBinder.onClear();
    }
}
