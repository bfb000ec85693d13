/*
 * Sets a reply's text and color: green for replies by the viewer or the whisper author, light grey
 * for all others.
 */
package sh.whisper.whipser.feed.binder;

import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

final class ReplyTextBinder implements Callback {

    final ReplyItemPresenter presenter;
    final TextView textView;

    ReplyTextBinder(ReplyItemPresenter presenter, TextView textView) {
        this.presenter = presenter;
        this.textView = textView;
    }

    @Override
    public void invoke() {
        // Both green cases use the same color, so only replies by neither the viewer nor the
        // author differ. The color is set on every invocation, so a reused view never keeps a
        // stale one.
        if (presenter.getByMe()) {
            textView.setTextColor(textView.getResources().getColor(R.color.whisper_green));
        } else {
            textView.setTextColor(presenter.getByOwner() ? textView.getResources().getColor(R.color.whisper_green) :
                    textView.getResources().getColor(R.color.grey_light));
        }

        textView.setText(presenter.getText());
    }
}
