/*
 * Sets a text view to the reply's elapsed time, formatted by RelativeTime from the presenter's
 * time-ago value, replacing the text on each invocation.
 */
package sh.whisper.whipser.feed.binder;

import android.widget.TextView;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

import unnamed.RelativeTime;

final class TimeAgoBinder implements Callback {

    final TextView view;
    final ReplyItemPresenter presenter;

    TimeAgoBinder(TextView view, ReplyItemPresenter presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override public void invoke() {
        view.setText(RelativeTime.formatElapsed(presenter.getTimeAgo()));
    }
}
