/*
 * Callback that writes a notification presenter's message and count, joined by a space, into the
 * notification_message TextView.
 */
package unnamed;

import sh.whisper.whipser.R;
import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.notification.presenter.NotificationItemPresenter;

class NotificationTextBinder implements Callback{

    final View view;
    final NotificationBinder owner;
    final NotificationItemPresenter presenter;
    TextView messageView;

    NotificationTextBinder(NotificationBinder owner, View view, NotificationItemPresenter presenter) {
        this.owner = owner;
        this.view = view;
        this.presenter = presenter;
        // The view is found once here, so each invoke only sets text.
        messageView=(TextView)view.findViewById(R.id.notification_message);
    }


    @Override
    public void invoke() {
        // For a message of "New reply" and a count of 3, the text becomes "New reply 3".
        messageView.setText(presenter.getMessage()+" "+presenter.getCount());
    }
}
