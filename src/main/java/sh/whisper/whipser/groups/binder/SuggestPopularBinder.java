/*
 * Makes a whole view open the popular-groups picker when tapped, setting the listener on bind and
 * clearing it on unbind. The join button mode passes unchanged to the picker, and the user's
 * gender is read once at construction.
 */
package sh.whisper.whipser.groups.binder;

import android.support.v4.app.Fragment;
import android.view.View;

import sh.whisper.whipser.common.binder.Binder;
import sh.whisper.whipser.groups.fragment.JoinButtonMode;
import sh.whisper.whipser.user.usecase.UserLocator;

public class SuggestPopularBinder implements Binder {
	int gender;
	final Fragment fragment;
	final JoinButtonMode mode;
	private View view;
	/**
	 * Created during field initialization, before the constructor body sets the other fields, but
	 * the listener reads them only when clicked.
	 */
	private View.OnClickListener clickListener = new SuggestPopularClickListener(this);

	public SuggestPopularBinder(final Fragment fragment, final View view,
								final JoinButtonMode mode) {
		this.fragment = fragment;
		this.view = view;
		this.mode = mode;
		this.gender = UserLocator.getInstance().getUser().gender;
	}

	@Override
	public void bind() {
		view.setOnClickListener(clickListener);
	}

	@Override
	public void unbind() {
		view.setOnClickListener(null);
	}
}
