/*
 * Sets a reply's nickname label to a fixed by-me string, a fixed original-poster string, or the
 * presenter's nickname. The checks run in that order, so a reply by the viewer never shows the
 * poster label.
 */
package sh.whisper.whipser.feed.binder;

import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

final class ReplyNicknameUpdater implements Callback {

    final ReplyItemPresenter presenter;
    final TextView textView;

    ReplyNicknameUpdater(ReplyItemPresenter presenter, TextView textView) {
        this.presenter = presenter;
        this.textView = textView;
    }

    @Override
    public void invoke() {
        if (presenter.getByMe()) {
            textView.setText(R.string.by_me);
        } else if (presenter.getByOwner()) {
            textView.setText(R.string.by_op);
        } else {
            textView.setText(presenter.getNickname());
        }
    }
}
