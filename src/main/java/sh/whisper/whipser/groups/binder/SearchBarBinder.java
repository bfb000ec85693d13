/*
 * Base binder for a search field with a clear button. bind attaches a text watcher, an editor
 * action listener and a clear click listener, and unbind detaches them. Subclasses react by
 * overriding the empty hooks, which the shown listeners call as onQuerySubmitted and onClear.
 */
package sh.whisper.whipser.groups.binder;

import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.binder.Binder;

public class SearchBarBinder implements Binder {
    TextView textView;
    ImageButton clearButton;
    /**
     * Listeners are created once per binder, so unbind removes the same watcher instance that bind
     * added.
     */
    private TextWatcher textWatcher = new SearchTextWatcher(this);
    private TextView.OnEditorActionListener editorActionListener = new SearchEditorActionListener(this);
    private View.OnClickListener clearClickListener = new SearchClearClickListener(this);

    public SearchBarBinder(View row) {
        this.textView = (TextView) row.findViewById(R.id.search);
        this.clearButton = (ImageButton) row.findViewById(R.id.clear);
    }

    @Override
    public void bind() {
        textView.addTextChangedListener(textWatcher);
        textView.setOnEditorActionListener(editorActionListener);
        clearButton.setOnClickListener(clearClickListener);
    }

    @Override
    public void unbind() {
        textView.removeTextChangedListener(textWatcher);
        textView.setOnEditorActionListener(null);
        clearButton.setOnClickListener(null);
    }

    /**
     * Gets null when the clear button is used.
     */
    protected void onQuerySubmitted(String query) {
    }

    protected void onQueryChanged(String query) {
    }

    protected void onClear() {

    }
}
