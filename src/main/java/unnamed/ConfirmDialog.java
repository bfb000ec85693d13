/*
 * Shows a title-less, wrap-content dialog with one message and two buttons, and reports the
 * pressed button to a ConfirmListener before dismissing itself. The message can be set before or
 * after onCreate: setMessage always stores it, and it updates the TextView once bindViews has
 * found it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import sh.whisper.whipser.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {

	private Button positiveButton;
	private Button negativeButton;
	private TextView messageView;
	private ConfirmListener listener;
	private String message;

	public ConfirmDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window win = getWindow();
		// requestFeature has to come before setContentView, or the window throws.
		win.requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setContentView(R.layout.dialog_confirm);
		View decorView = win.getDecorView();
		win.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Clearing the decor background leaves only the layout's own background visible.
		decorView.setBackgroundDrawable(null);
		bindViews();
	}

	private void bindViews() {
		positiveButton = (Button) findViewById(R.id.positive_button);
		negativeButton = (Button) findViewById(R.id.negative_button);
		messageView = (TextView) findViewById(R.id.message);
		positiveButton.setOnClickListener(this);
		negativeButton.setOnClickListener(this);
		messageView.setText(message);
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			switch (v.getId()) {
			case R.id.positive_button:
				listener.onChoice(this, 0);
				break;
			case R.id.negative_button:
				listener.onChoice(this, 1);
				break;
			}
		}
		// The dialog dismisses on any button click, even when no listener is set.
		dismiss();
	}

	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}

	@Override
	public void setTitle(int resId) {
		setMessage(getContext().getResources().getString(resId));
	}

	public void setMessage(String message) {
		// Ignores null, empty or unchanged text, so a blank message never replaces the current
		// one.
		if(!TextUtils.isEmpty(message) && !message.equals(this.message)) {
			this.message = message;
			if(messageView != null) {
				messageView.setText(this.message);
			}
		}
	}

}
