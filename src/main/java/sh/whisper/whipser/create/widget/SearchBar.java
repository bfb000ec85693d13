/*
 * A compound search field built from a merged layout: an EditText and a clear button in a
 * horizontal row on a white background. Listener objects hold this bar and read its editText,
 * clearButton and listener fields directly. Both the clear button and the keyboard's search action
 * report to the SearchListener given to setSearchListener.
 */
package sh.whisper.whipser.create.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import sh.whisper.whipser.R;
import unnamed.StringUtils;

public class SearchBar extends LinearLayout {
    EditText editText;
    ImageButton clearButton;
    SearchListener listener;

    /**
     * A string resource id, not text; the constructor resolves it into the initial hint.
     */
    private final int defaultHint = R.string.search_hint;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.merge_search_bar, this, true);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);

        editText = (EditText) findViewById(R.id.search_edittext);
        editText.setHint(getResources().getString(defaultHint));

        clearButton = (ImageButton) findViewById(R.id.search_clear_button);
        // The clear button starts INVISIBLE, so it still takes its space in the row.
        clearButton.setVisibility(INVISIBLE);

        setupListeners();
    }

    public void setSearchListener(SearchListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        // Text set this way passes through the attached text watcher just as typed text does.
        editText.setText(text);
    }

    public void setHint(String hint) {
        // Strip newlines.
        hint = StringUtils.replace(hint, "\n", "");
        // Replaces the default resource hint set in the constructor.
        editText.setHint(hint);
    }

    private void setupListeners() {
        // Called once from the constructor after the views are looked up, so the fields used here
        // are already assigned.
        editText.addTextChangedListener(new SearchBarTextWatcher(this));
        editText.setOnEditorActionListener(new SearchBarEditorListener(this));
        clearButton.setOnClickListener(new SearchBarClickListener(this));
    }
}
