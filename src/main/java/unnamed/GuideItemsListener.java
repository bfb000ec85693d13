/*
 * Shows the user guide the first time the feed reports a non-empty item list. The flag is cleared
 * before showGuide, so later item updates do nothing.
 */
package unnamed;

import sh.whisper.whipser.common.presenter.Callback;

class GuideItemsListener implements Callback {
    final GuidePresenterBinder binder;

    GuideItemsListener(GuidePresenterBinder binder) {
        this.binder = binder;
    }

    @Override
    public void invoke() {
        if(binder.shouldShow && !CollectionUtils.isEmpty(binder.presenter.getItems())) {
            binder.shouldShow = false;
            binder.owner.showGuide(binder.fragment, binder.guide);
        }

    }
}
