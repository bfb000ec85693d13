/*
 * Horizontal text-entry row that inflates an EditText and a close ImageButton, then hands this
 * editor to four listener helpers. The editText and both listener fields have package access, so
 * same-package classes such as those helpers can reach them. Callers register a text listener and
 * a close listener and can cap the input length or hide the close button.
 */
package sh.whisper.whipser.create.widget;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import sh.whisper.whipser.R;

public class NicknameEditor extends LinearLayout {

    EditText editText;
    private ImageButton closeButton;
    ReadyCheck onCloseListener;
    QueryListener onTextListener;

    public NicknameEditor(Context context) {
        this(context, null);
    }

    public NicknameEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(2130903106, this, true);

        // The inflated layout must contain these ids; otherwise the lookups return null and
        // bindListeners fails.
        editText = (EditText) findViewById(R.id.input);
        closeButton = (ImageButton) findViewById(R.id.close);
        bindListeners();
    }

    /**
     * Calling this again adds a second text watcher, since addTextChangedListener appends, while
     * the other three setters replace their listener.
     */
    public void bindListeners() {
        editText.addTextChangedListener(new NicknameTextWatcher(this));
        editText.setOnFocusChangeListener(new SelectAllOnFocusListener(this));
        editText.setOnEditorActionListener(new SubmitEditorActionListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    public void setText(String text) {
        editText.setText(text);
        // The cursor is placed after the new text so typing continues at the end.
        editText.setSelection(editText.length());
    }

    public String getText() {
        return editText.getText().toString();
    }

    public QueryListener getOnTextListener() {
        return onTextListener;
    }

    public void setOnTextListener(QueryListener listener) {
        this.onTextListener = listener;
    }

    public ReadyCheck getOnCloseListener() {
        return onCloseListener;
    }

    public void setOnCloseListener(ReadyCheck listener) {
        this.onCloseListener = listener;
    }

    public void setCloseButtonVisible(boolean visible) {
        if (visible) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space, so hiding it does not shift the text field.
            closeButton.setVisibility(View.INVISIBLE);
        }
    }

    public void setInputFilterLength(int length) {
        final InputFilter.LengthFilter filter = new InputFilter.LengthFilter(length);
        // This replaces every existing input filter with the single length filter.
        editText.setFilters(new InputFilter[] { filter });
    }
}
