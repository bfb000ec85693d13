/*
 * Makes a whole view open the nearby-groups picker when tapped, setting the listener on bind and
 * clearing it on unbind. The user's gender is read once at construction and later picks the
 * picker's title color.
 */
package sh.whisper.whipser.groups.binder;

import android.support.v4.app.Fragment;
import android.view.View;

import sh.whisper.whipser.common.binder.Binder;
import sh.whisper.whipser.user.usecase.UserLocator;

public class SuggestNearbyBinder implements Binder {
	int gender;
	final Fragment fragment;
	private View view;
	private View.OnClickListener clickListener = new SuggestNearbyClickListener(this);

	public SuggestNearbyBinder(final Fragment fragment, final View view) {
		this.fragment = fragment;
		this.view = view;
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
