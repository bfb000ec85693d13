/*
 * Watches a feed presenter's item list so the user guide is triggered once. UserGuideBinder passes
 * the same feed presenter as both bindPresenter and presenter. shouldShow starts true and is
 * turned off by GuideItemsListener, which is registered here under ListPresenter.ITEMS_KEY and
 * reads this binder's fields.
 */
package unnamed;

import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.feed.presenter.FeedPresenter;
import sh.whisper.whipser.main.fragment.MainFragment;
import sh.whisper.whipser.main.fragment.UserGuide;

class GuidePresenterBinder extends PresenterBinder {
    final FeedPresenter presenter;
    final MainFragment fragment;
    final UserGuide guide;
    final UserGuideBinder owner;
    boolean shouldShow;

    GuidePresenterBinder(UserGuideBinder owner, BasePresenter bindPresenter, FeedPresenter presenter, MainFragment fragment,
                         UserGuide guide) {
        super(bindPresenter);
        shouldShow = true;

        this.owner = owner;
        this.presenter = presenter;
        this.fragment = fragment;
        this.guide = guide;

        add(ListPresenter.ITEMS_KEY, new GuideItemsListener(this));

    }
}
