/*
 * Callbacks reporting a SearchInput's submitted text and changed text.
 */
package sh.whisper.whipser.create.widget;

public interface SearchInputListener {

    boolean onSubmit(SearchInput v, String text);

    boolean onTextChanged(SearchInput v, String text);
}
