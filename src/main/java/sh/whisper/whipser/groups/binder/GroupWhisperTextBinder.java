/*
 * Callback under the "text" key that copies the presenter's text into the top_text view each time
 * it is invoked.
 */
package sh.whisper.whipser.groups.binder;

import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.groups.presenter.GroupWhisperPresenter;

class GroupWhisperTextBinder implements Callback {

	final GroupWhisperBinder2 binder;
	final View view;
	final GroupWhisperPresenter presenter;

	TextView textView;

	GroupWhisperTextBinder(final GroupWhisperBinder2 binder, final View view,
						   final GroupWhisperPresenter presenter) {
		this.binder = binder;
		this.view = view;
		this.presenter = presenter;

		// Found once at construction, so the view passed in must contain top_text.
		textView = (TextView) view.findViewById(R.id.top_text);
	}

	@Override
	public void invoke() {
		textView.setText(presenter.getText());
	}
}
