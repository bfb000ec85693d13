/*
 * Builds the binders for a create card: a presenter binder keeps the image, button text and title
 * views in step with the presenter. A second binder handles the card's buttons. A create button
 * binder on the tab_create view creates in the presenter's group from the feed entry point.
 */
package sh.whisper.whipser.feed.binder;

import android.content.res.Resources;
import android.view.View;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.binder.CompositeBinder;
import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.feed.presenter.CreateCardPresenter;
import sh.whisper.whipser.main.fragment.MainFragment;

import unnamed.CreateButtonBinder;
import unnamed.EntryPoint;
import unnamed.FeedSourceHolder;

public class CreateCardBinder extends CompositeBinder {
    private Resources res;

    public CreateCardBinder(CreateCardPresenter presenter, View view, BaseFragment fragment) {
        // Resources must be set first, because buildTitle reads them while this constructor is
        // still running.
        res = view.getResources();
        this.add(new PresenterBinder(presenter).initializeAndAdd("imageUrl", new CreateCardImageBinder(this, view, presenter)).initializeAndAdd("buttonText", new CreateCardActionBinder(this, view, presenter)).initializeAndAdd("title", new CreateCardTitleBinder(this, view, presenter)));
        this.add(new CreateCardButtonsBinder(this, view, fragment, presenter));
        // The title is formatted once here, so later title changes do not reach this button. The
        // parent fragment must be a MainFragment or the cast fails.
        this.add(new CreateButtonBinder((MainFragment) fragment.getParentFragment(), view.findViewById(R.id.tab_create), 1, this.buildTitle(presenter), presenter.getGroup(), new FeedSourceHolder(EntryPoint.Feed)));
    }

    final String buildTitle(CreateCardPresenter presenter) {
        return res.getString(R.string.feed_group_create, presenter.getTitle());
    }
}
