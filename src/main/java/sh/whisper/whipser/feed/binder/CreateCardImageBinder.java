/*
 * Presenter callback that loads the create card presenter's image URL into the card's rounded
 * avatar view whenever it is invoked.
 */
package sh.whisper.whipser.feed.binder;

import android.view.View;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.common.widget.RoundedImageView;
import sh.whisper.whipser.feed.presenter.CreateCardPresenter;

class CreateCardImageBinder implements Callback {
    final CreateCardBinder parent;
    final View itemView;
    final CreateCardPresenter presenter;
    final RoundedImageView avatarView;

    CreateCardImageBinder(CreateCardBinder parent, View itemView, CreateCardPresenter presenter) {
        this.parent = parent;
        this.itemView = itemView;
        this.presenter = presenter;
        // The avatar view is looked up once, at construction. The cast requires R.id.avatar to be
        // a RoundedImageView, or a ClassCastException is thrown here.
        this.avatarView = (RoundedImageView) itemView.findViewById(R.id.avatar);
    }

    @Override
    public void invoke() {
        avatarView.setImageUrl(presenter.getImageUrl());
    }
}
