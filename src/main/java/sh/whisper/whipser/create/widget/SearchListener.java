/*
 * Callbacks for edits to the search text and for a submitted search.
 */
package sh.whisper.whipser.create.widget;

public interface SearchListener {
    public void onTextChanged(String newSearchText);
    public void onSearchSubmitted(String searchText);
}
