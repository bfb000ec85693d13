/*
 * Writes the reply's elapsed time into a label, formatted by RelativeTime from the presenter's
 * time-ago value. ReplyViewBinder subscribes it under each reply row's "timeAgo" key.
 */
package sh.whisper.whipser.feed.binder;

import android.widget.TextView;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

import unnamed.RelativeTime;

final class TimeAgoLabelBinder implements Callback {

    final TextView textView;
    final ReplyItemPresenter presenter;

    TimeAgoLabelBinder(TextView textView, ReplyItemPresenter presenter) {
        this.textView = textView;
        this.presenter = presenter;
    }

    @Override
    public void invoke() {
        textView.setText(RelativeTime.formatElapsed(presenter.getTimeAgo()));
    }
}
