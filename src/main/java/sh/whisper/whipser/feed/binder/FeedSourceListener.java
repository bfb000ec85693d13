/*
 * Passes each page source change, with the old page, the new page and the explicit flag, to the
 * tab binder's selectTab together with the owner's list view.
 */
package sh.whisper.whipser.feed.binder;

import sh.whisper.whipser.feed.presenter.PageSourceChangeListener;

import unnamed.PageRef;

class FeedSourceListener implements PageSourceChangeListener {

    final FeedSourceBinder owner;

    FeedSourceListener(FeedSourceBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onSourceChanged(PageRef oldSource, PageRef newSource, boolean explicit) {
        owner.binder.selectTab(owner.listView, oldSource, newSource, explicit);
    }
}
