/*
 * Callback under the "group" key that writes the group's display name into the label. When the
 * presenter has no group, it shows the deleted string instead.
 */
package sh.whisper.whipser.groups.binder;

import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.groups.model.Group;
import sh.whisper.whipser.groups.presenter.GroupWhisperPresenter;

class GroupWhisperGroupBinder implements Callback {

	final GroupWhisperBinder2 binder;
	final View view;
	final GroupWhisperPresenter presenter;

	private TextView groupNameView;

	GroupWhisperGroupBinder(final GroupWhisperBinder2 binder, final View view,
							final GroupWhisperPresenter presenter) {
		this.binder = binder;
		this.view = view;
		this.presenter = presenter;

		groupNameView = (TextView) view.findViewById(R.id.group_display_name);
	}

	@Override
	public void invoke() {
		Group group = presenter.getGroup();
		// A null group is shown as deleted instead of calling getDisplayName on null.
		if (group != null) {
			groupNameView.setText(group.getDisplayName());
		} else {
			groupNameView.setText(R.string.deleted);
		}
	}
}
