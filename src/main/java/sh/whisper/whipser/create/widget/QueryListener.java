/*
 * Callbacks for a submitted or a changed query string, each returning a boolean.
 */
package sh.whisper.whipser.create.widget;

public interface QueryListener {
    boolean onQuerySubmit(String query);
    boolean onQueryChange(String query);
}
