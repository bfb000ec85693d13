/*
 * Attaches a join click handler to a create card's join button on bind and removes it on unbind.
 * The handler, JoinGroupClickListener, reads this binder's fragment and presenter when clicked, so
 * those two fields decide which group screen opens and from where.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;
import android.widget.Button;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.binder.Binder;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.feed.presenter.CreateCardPresenter;

class CreateCardButtonsBinder implements Binder {
    final CreateCardBinder parent;
    final View itemView;
    final CreateCardPresenter presenter;
    final Button joinButton;
    final BaseFragment fragment;

    CreateCardButtonsBinder(CreateCardBinder parent, View itemView, BaseFragment fragment, CreateCardPresenter presenter) {
        this.parent = parent;
        this.itemView = itemView;
        this.fragment = fragment;
        this.presenter = presenter;
        this.joinButton = (Button) itemView.findViewById(R.id.join_button);
    }

    @Override
    public void bind() {
        joinButton.setOnClickListener(new JoinGroupClickListener(this));
    }

    @Override
    public void unbind() {
        // Clearing the listener drops the handler's reference to this binder, so after unbind a
        // click no longer reaches this presenter.
        joinButton.setOnClickListener(null);
    }
}
