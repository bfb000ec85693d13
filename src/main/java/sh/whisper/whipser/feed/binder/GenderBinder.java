/*
 * Shows the reply author's gender title in the actions text view, and hides it for the viewer's
 * own replies.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.ReplyItemPresenter;

import unnamed.TitleStyles;

class GenderBinder implements Callback {

    final ReplyActionsBinder parent;
    final ReplyItemPresenter presenter;
    final TextView view;

    GenderBinder(ReplyActionsBinder parent, ReplyItemPresenter presenter, TextView view) {
        this.parent = parent;
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void invoke() {
        if (presenter.getByMe()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            // TitleStyles turns the presenter's gender into display text using the view's context.
            // Visibility is restored first because an earlier invocation for an own reply may have
            // hidden the view.
            view.setText(TitleStyles.getTitle(view.getContext(), presenter.getGender()));
        }
    }
}
