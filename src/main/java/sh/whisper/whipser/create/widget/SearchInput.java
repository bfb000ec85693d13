/*
 * A compound text input inflated from a merged layout: an EditText and a reset button in a
 * horizontal row over an edit-text background. It wires four listener objects that hold this view.
 * Callers supply the query and close listeners through setOnQueryTextListener and
 * setOnCloseListener. Those fields stay package-private so that the listener classes can read
 * them.
 */
package sh.whisper.whipser.create.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import sh.whisper.whipser.R;

public class SearchInput extends LinearLayout {
    EditText editText;
    private ImageButton clearButton;

    SearchInputListener queryListener;
    Validator closeListener;

    public SearchInput(Context context) {
        this(context, null);
    }

    public SearchInput(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.merge_search_input, this, true);

        editText = (EditText) findViewById(R.id.search_input_edittext);
        clearButton = (ImageButton) findViewById(R.id.search_input_reset_button);

        // Set after inflation, so it replaces any background given in the XML attributes.
        setBackgroundResource(R.drawable.edittext_background);

        setupListeners();
    }

    private void setupListeners() {
        editText.addTextChangedListener(new SearchInputTextWatcher(this));
        editText.setOnFocusChangeListener(new SearchInputFocusListener(this));
        editText.setOnEditorActionListener(new SearchInputEditorActionListener(this));
        clearButton.setOnClickListener(new SearchInputClickListener(this));
    }

    public void setOnQueryTextListener(SearchInputListener listener) {
        queryListener = listener;
    }

    public void setOnCloseListener(Validator listener) {
        closeListener = listener;
    }

    public void setText(String text) {
        editText.setText(text);
    }

    public String getText() {
        // EditText returns an Editable here, so the result is at least the empty string.
        return editText.getText().toString();
    }

    public void setHint(String hint) {
        editText.setHint(hint);
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the text field keeps its width when
     * the button toggles.
     */
    public void setCloseButtonVisible(boolean isVisible) {
        if(isVisible) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.INVISIBLE);
        }
    }
}
