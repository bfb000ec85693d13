/*
 * Callback registered under the presenter's "name" key that copies the group name into the title
 * view each time it is invoked.
 */
package sh.whisper.whipser.groups.binder;

import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.groups.presenter.GroupPresenter;

class GroupNameBinder implements Callback {
	final GroupBinder binder;
	final View view;
	final GroupPresenter presenter;

	TextView title;

	GroupNameBinder(final GroupBinder binder, final View view, final GroupPresenter presenter) {
		this.binder = binder;
		this.view = view;
		this.presenter = presenter;

		// Looked up once at construction, so the view passed in must already contain the
		// group_name TextView.
		title = (TextView) view.findViewById(R.id.group_name);
	}

	@Override
	public void invoke() {
		title.setText(presenter.getName());
	}
}
