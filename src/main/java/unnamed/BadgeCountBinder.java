/*
 * Subscribes a BadgeCountObserver under the presenter's "count" key, so each callback copies
 * getCount into the badge.
 */
package unnamed;

import sh.whisper.whipser.common.presenter.CountedListener;
import sh.whisper.whipser.feed.widget.BadgeIconView;

public class BadgeCountBinder {
    public static void bindBadgeCount(BadgeIconView view1, CountedListener presenter) {
        presenter.subscribe("count", new BadgeCountObserver(view1, presenter));
    }
}
