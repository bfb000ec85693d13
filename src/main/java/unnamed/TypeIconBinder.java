/*
 * Callback that sets the icon at the start of a row's TextView from the notification type.
 */
package unnamed;

import sh.whisper.whipser.R;
import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.notification.presenter.NotificationItemPresenter;

class TypeIconBinder implements Callback {
    final NotificationBinder owner;
    final NotificationItemPresenter presenter;
    TextView text;
    final View view;

    TypeIconBinder(NotificationBinder notificationBinder, View view2, NotificationItemPresenter presenter2) {
        this.owner = notificationBinder;
        this.view = view2;
        this.presenter = presenter2;
        // The TextView is found once here by its raw resource id and reused on each invoke.
        this.text = (TextView) view2.findViewById(2131427524);
    }

    @Override
    public void invoke() {
        int drawable;
        // "reply" and "reply_to_reply" get the speech bubble, and every other type gets the frowny
        // face. The type must be non-null.
        if (this.presenter.getType().equals("reply") || this.presenter.getType().equals("reply_to_reply")) {
            drawable = R.drawable.ic_notification_speech_bubble;
        } else {
            drawable = R.drawable.ic_notification_frowny_face;
        }
        // Zeros for the other three sides leave them without a drawable.
        this.text.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
    }
}
