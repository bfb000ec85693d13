/*
 * Builds an input row from an inflated layout: a text field plus a submit button. The button label
 * comes from a styled attribute or falls back to a string resource. A text watcher and a click
 * listener, each given this bar, are bound after the views are looked up. updateSubmitState runs
 * at bind time and from setEnableSubmit, and keeps the button disabled and grey while submitting
 * is switched off or the field is empty.
 */
package sh.whisper.whipser.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import sh.whisper.whipser.R;

public class InputBar extends LinearLayout {

    EditText editText;
    InputBarListener inputListener;

    private Button submitButton;
	private boolean submitEnabled = true;

	public InputBar(Context context) {
		this(context, null);
	}

    public InputBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(2130903141, this, true);
        
        // Lookup views.
        editText = (EditText) findViewById(R.id.bar_input);
        submitButton = (Button) findViewById(R.id.bar_submit_button);

        // Index 0 of the InputBar styleable is read as the button label. The array is recycled in
        // finally even if setting the text throws.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputBar);

        try {
            final CharSequence barSubmitText = a.getText(0);
            // When the attribute is absent, the label falls back to the string resource, with
            // "Submit" as the default.
            submitButton.setText(barSubmitText == null ? getResources().getText(2131099945, "Submit") : barSubmitText);
        } finally {
            a.recycle();
        }

        bindListeners();
    }

	public void setEnableSubmit(boolean enable) {
		submitEnabled = enable;
		updateSubmitState();
	}

	private void bindListeners() {
        // Listeners
        editText.addTextChangedListener(new InputBarTextWatcher(this));
        // Runs once before any typing, so an empty field starts with a disabled button.
        updateSubmitState();

        submitButton.setOnClickListener(new InputBarClickListener(this));
    }

	final void updateSubmitState() {
		// Both conditions must pass to enable the button: setEnableSubmit(true) with text "" still
		// leaves it disabled and grey.
		if (!submitEnabled || editText.getText().toString().isEmpty()) {
			submitButton.setEnabled(false);
			submitButton.setTextColor(Color.parseColor("#bdbcbc"));
		} else {
			submitButton.setEnabled(true);
			submitButton.setTextColor(getResources().getColor(2131296274));
		}
	}

	public void setText(CharSequence text) {
        editText.setText(text);
    }

	public void setInputListener(InputBarListener inputListener) {
		this.inputListener = inputListener;
	}

	public Editable getText() {
		return editText.getText();
	}

    public EditText getEditText() {
        return editText;
    }

	public void setHint(CharSequence hint) {
		editText.setHint(hint);
	}
}
