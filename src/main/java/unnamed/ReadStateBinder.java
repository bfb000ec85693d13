/*
 * Callback that sets a notification row's background from the presenter's read flag.
 */
package unnamed;

import sh.whisper.whipser.R;
import android.graphics.Color;
import android.view.View;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.notification.presenter.NotificationItemPresenter;

class ReadStateBinder implements Callback {
    final NotificationBinder owner;
    final NotificationItemPresenter presenter;
    final View view;

    ReadStateBinder(NotificationBinder notificationBinder, NotificationItemPresenter presenter2, View view2) {
        this.owner = notificationBinder;
        this.presenter = presenter2;
        this.view = view2;
    }

    @Override
    public void invoke() {
        // Read rows get the notification_background drawable, and unread rows get a fixed light
        // tint parsed from its hex string on each call. Each call sets one of the two, so the row
        // always matches the latest flag.
        if (this.presenter.getIsRead()) {
            this.view.setBackgroundResource(R.drawable.notification_background);
        } else {
            this.view.setBackgroundColor(Color.parseColor("#f7e7f8"));
        }
    }
}
