/*
 * Empties the search bar's text and, when a listener is set, reports an empty submitted search.
 */
package sh.whisper.whipser.create.widget;

import android.view.View;

class SearchBarClickListener implements View.OnClickListener {
    final SearchBar searchBar;

    SearchBarClickListener(SearchBar searchBar) {
        this.searchBar = searchBar;
    }

    @Override
    public void onClick(View v) {
        searchBar.editText.setText(null);
        if(searchBar.listener != null) {
            // An empty string, not null, marks the cleared search.
            searchBar.listener.onSearchSubmitted("");
        }
    }
}
