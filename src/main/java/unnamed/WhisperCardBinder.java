/*
 * Composite binder for one whisper card. It first adds a FeedBrowserBinder for the whole card,
 * then a PresenterBinder that links presenter field names to the card's five field binders. Every
 * field binder receives this card binder, the card view and the same presenter.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import sh.whisper.whipser.common.binder.CompositeBinder;
import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.feed.binder.FeedBrowserBinder;
import sh.whisper.whipser.feed.presenter.WhisperCardPresenter;

public class WhisperCardBinder extends CompositeBinder {

    public WhisperCardBinder(WhisperCardPresenter whisperCardPresenter, View view, Fragment fragment, PageRef baseRef) {
        addCardBinder(whisperCardPresenter, view, fragment, baseRef);
        addTextBinders(whisperCardPresenter, view);
    }

    private void addCardBinder(WhisperCardPresenter whisperCardPresenter, View view, Fragment fragment, PageRef baseRef) {
        // The browser binder gets a factory built from baseRef, not baseRef itself.
        add(new FeedBrowserBinder(whisperCardPresenter, view, fragment, PageRef.createFactory(baseRef)));
    }

    private void addTextBinders(WhisperCardPresenter whisperCardPresenter, View view) {
        // Keys pair presenter field names with their binders, for example "text" with TextBinder
        // and "postedAt" with PostedAtBinder, so each field refreshes only its own view.
        add(new PresenterBinder(whisperCardPresenter).initializeAndAdd(
            "imageUrl", new CardImageHolder(this, view, whisperCardPresenter))
            .initializeAndAdd(
                "me2Count", new Me2CountHolder(this, view, whisperCardPresenter))
            .initializeAndAdd(
                "repliesCount", new RepliesCountBinder(this, view, whisperCardPresenter))
            .initializeAndAdd(
                "text", new TextBinder(this, view, whisperCardPresenter))
            .initializeAndAdd(
                "postedAt", new PostedAtBinder(this, view, whisperCardPresenter)));
    }

}
