/*
 * Presenter callback that sets the card's title to the string that the parent CreateCardBinder
 * builds from this presenter.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.feed.presenter.CreateCardPresenter;

class CreateCardTitleBinder implements Callback {
    final CreateCardBinder parent;
    final View itemView;
    final CreateCardPresenter presenter;
    final TextView titleView;

    CreateCardTitleBinder(CreateCardBinder parent, View itemView, CreateCardPresenter presenter) {
        this.parent = parent;
        this.itemView = itemView;
        this.presenter = presenter;
        this.titleView = (TextView) itemView.findViewById(R.id.title);
    }

    @Override
    public void invoke() {
        // Each call asks the parent to rebuild the title, so the text follows the presenter's
        // current state rather than a stored string.
        titleView.setText(parent.buildTitle(this.presenter));
    }

}
