/*
 * Binds a group screen: the title follows the presenter's "name" property, and the suggest-popular
 * view opens the popular picker without a join button.
 */
package sh.whisper.whipser.groups.binder;

import android.view.View;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.binder.CompositeBinder;
import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.groups.fragment.JoinButtonMode;
import sh.whisper.whipser.groups.presenter.GroupPresenter;

public class GroupBinder extends CompositeBinder {
	public GroupBinder(final BaseFragment fragment, final View view, final GroupPresenter presenter) {
		// Found under the same root view; the popular-suggestion binder attaches its click
		// listener to this view.
		View suggestView = view.findViewById(R.id.suggest_popular);
		add(new PresenterBinder(presenter).initializeAndAdd("name", new GroupNameBinder(this, view, presenter)))
				.add(new SuggestPopularBinder(fragment, suggestView, JoinButtonMode.SHOW_WITHOUT_JOIN_BUTTON));
	}
}
