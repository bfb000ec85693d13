/*
 * Opens the group show activity from the binder's fragment for the presenter's current group, with
 * the join button shown.
 */
package sh.whisper.whipser.groups.binder;

import android.view.View;

import sh.whisper.whipser.groups.activity.GroupsShowActivity;
import sh.whisper.whipser.groups.fragment.JoinButtonMode;

class GroupShowClickListener implements View.OnClickListener {

	final GroupShowButtonBinder binder;

	GroupShowClickListener(final GroupShowButtonBinder binder) {
		this.binder = binder;
	}

	@Override
	public void onClick(View v) {
		GroupsShowActivity.start(binder.fragment, 1, binder.presenter.getGroup(),
				JoinButtonMode.SHOW_WITH_JOIN_BUTTON);
	}
}
