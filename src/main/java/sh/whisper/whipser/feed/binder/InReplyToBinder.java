/*
 * Shows the name of the reply being answered in a text view, or hides the view when there is none.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

final class InReplyToBinder implements Callback {

    final TextView view;
    final ReplyItemPresenter presenter;

    InReplyToBinder(ReplyItemPresenter presenter, TextView view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override public void invoke() {
        String inReplyTo = presenter.getInReplyTo();
        if (inReplyTo == null) {
            view.setVisibility(View.GONE);
        } else {
            // A trailing space is appended to the name. Visibility is restored because a null
            // value on an earlier invocation hides the view.
            view.setText(inReplyTo + " ");
            view.setVisibility(View.VISIBLE);
        }
    }
}
