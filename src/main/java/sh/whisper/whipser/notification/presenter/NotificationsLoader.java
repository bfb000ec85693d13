/*
 * Loads one page of notifications for the presenter and feeds the result back into it. createTask
 * asks the presenter's finder for the page at presenter.scrollId. onSuccess either appends the
 * marked items and moves scrollId forward, or, on an empty page, tells the presenter that nothing
 * more can be loaded.
 */
package sh.whisper.whipser.notification.presenter;

import java.util.List;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.notification.model.Notification;

import unnamed.CancelFlag;
import unnamed.ContainerLoader;
import unnamed.Result;

class NotificationsLoader extends ContainerLoader<Notification> {

    final NotificationsPresenter presenter;

    NotificationsLoader(NotificationsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected Result<Container<Notification>> createTask(CancelFlag cancelFlag) {
        // presenter.scrollId is read when the task is created, so each request starts from the
        // offset that the last successful page left behind.
        return (Result<Container<Notification>>) (Result) presenter.finder.loadPage(presenter.scrollId, cancelFlag);
    }

    @Override
    protected void onSuccess(Container<Notification> result) {
        List<Notification> items = result.getItems();

        // An empty page ends paging: scrollId is left as it was and setHasMore(false) is the only
        // effect.
        if (items.size() > 0) {
            presenter.addItems(presenter.markNewItems(items));
            presenter.notifyLoading();

            // scrollId is updated after the items are added, and the next createTask uses it; the
            // cast expects the container's scroll id to be an Integer.
            presenter.scrollId = (Integer) result.getScrollId();
        } else {
            presenter.setHasMore(false);
        }
    }

}
