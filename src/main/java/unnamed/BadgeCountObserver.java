/*
 * Callback that writes the presenter's current count into the badge view each time it is invoked.
 * BadgeCountBinder registers it under the "count" key.
 */
package unnamed;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.common.presenter.CountedListener;
import sh.whisper.whipser.feed.widget.BadgeIconView;

final class BadgeCountObserver implements Callback {
    final CountedListener presenter;
    final BadgeIconView view;

    BadgeCountObserver(BadgeIconView badgeIconView, CountedListener countedListener) {
        this.view = badgeIconView;
        this.presenter = countedListener;
    }

    @Override
    public void invoke() {
        // The count is read fresh on each call, so nothing is cached between invocations.
        this.view.setCount(this.presenter.getCount());
    }
}
