/*
 * Binds the chat header's whisper presenter, and on bind asks the presenter to run with false and
 * LoadingMode.Hide after the base binding is done.
 */
package unnamed;

import com.squareup.picasso.Picasso;

import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.common.presenter.LoadingMode;

class ItemPresenterBinder extends PresenterBinder {

    final ChatHeaderBinder owner;

    ItemPresenterBinder(ChatHeaderBinder owner, BasePresenter bindPresenter) {
        super(bindPresenter);
        this.owner = owner;
    }

    @Override
    public void bind() {
        super.bind();
        owner.presenter.runWithFlag(false, LoadingMode.Hide);
    }

    /**
     * Cancels any pending Picasso load aimed at the header, so a late image is not delivered after
     * unbinding.
     */
    @Override
    public void unbind() {
        Picasso.with(owner.activity)
                .cancelRequest(owner);
    }
}
