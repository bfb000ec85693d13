/*
 * Callback under the "imageUrl" key that passes the presenter's current image URL to the rounded
 * image view on each invoke. The image view is handed in by the caller rather than looked up here.
 */
package sh.whisper.whipser.groups.binder;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.common.widget.RoundedImageView;
import sh.whisper.whipser.groups.presenter.GroupWhisperPresenter;

class GroupWhisperImageBinder implements Callback {

	final GroupWhisperBinder2 binder;
	final RoundedImageView imageView;
	final GroupWhisperPresenter presenter;

	GroupWhisperImageBinder(final GroupWhisperBinder2 binder,
							final RoundedImageView imageView, final GroupWhisperPresenter presenter) {
		this.binder = binder;
		this.imageView = imageView;
		this.presenter = presenter;
	}

	@Override
	public void invoke() {
		imageView.setImageUrl(presenter.getImageUrl());
	}
}
