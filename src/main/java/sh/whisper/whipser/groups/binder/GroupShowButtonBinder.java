/*
 * Attaches a click listener to the card button that opens the group's show screen, and removes the
 * listener on unbind. The listener is created once in the constructor. It reads the fragment and
 * presenter from this binder only at click time, so it uses the presenter's group as it is when
 * tapped.
 */
package sh.whisper.whipser.groups.binder;

import android.view.View;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.binder.Binder;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.groups.presenter.GroupWhisperPresenter;

class GroupShowButtonBinder implements Binder {
	final GroupWhisperCompositeBinder binder;
	final View view;
	final BaseFragment fragment;
	final GroupWhisperPresenter presenter;

	private View button;
	private View.OnClickListener clickListener;

	GroupShowButtonBinder(final GroupWhisperCompositeBinder binder, final View view,
						  final BaseFragment fragment, final GroupWhisperPresenter presenter) {
		this.binder = binder;
		this.view = view;
		this.fragment = fragment;
		this.presenter = presenter;

		this.button = view.findViewById(R.id.group_card_button);
		clickListener = new GroupShowClickListener(this);
	}

	@Override
	public void bind() {
		button.setOnClickListener(clickListener);
	}

	@Override
	public void unbind() {
		// Clearing the listener drops the button's reference to it, and through it to this binder,
		// its fragment and its presenter.
		button.setOnClickListener(null);
	}
}
