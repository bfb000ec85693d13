/*
 * Presenter binder for a group whisper card. It registers callbacks under the "imageUrl" and
 * "text" keys, and also under "group" for the group name label when showGroup is true.
 */
package sh.whisper.whipser.groups.binder;

import android.view.View;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.common.widget.RoundedImageView;
import sh.whisper.whipser.groups.presenter.GroupWhisperPresenter;

public class GroupWhisperBinder2 extends PresenterBinder {
	public GroupWhisperBinder2(final GroupWhisperPresenter presenter, final View view, boolean showGroup) {
		super(presenter);

		final RoundedImageView imageView = (RoundedImageView) view.findViewById(R.id.image);

		initializeAndAdd("imageUrl", new GroupWhisperImageBinder(this, imageView, presenter))
				.initializeAndAdd("text", new GroupWhisperTextBinder(this, view, presenter));

		// With showGroup false, the group label is never bound by this binder and keeps its
		// existing text.
		if (showGroup) {
			initializeAndAdd("group", new GroupWhisperGroupBinder(this, view, presenter));
		}
	}
}
