/*
 * Shows a pink heart when the reply is hearted and the plain heart otherwise, loading the drawable
 * from the button's context on each invocation.
 */
package sh.whisper.whipser.feed.binder;

import android.widget.ImageButton;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

final class HeartIconBinder implements Callback {

    final ReplyItemPresenter presenter;
    final ImageButton button;

    HeartIconBinder(ReplyItemPresenter presenter, ImageButton button) {
        this.presenter = presenter;
        this.button = button;
    }

    @Override public void invoke() {
        // Both branches set a drawable, so the icon follows each change of the hearted state in
        // either direction.
        if (presenter.getHearted()) {
            button.setImageDrawable(button.getContext().getResources().getDrawable(R.drawable.ic_heart_pink));
        } else {
            button.setImageDrawable(button.getContext().getResources().getDrawable(R.drawable.ic_heart));
        }
    }
}
