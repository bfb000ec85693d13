/*
 * Callback that writes the notification presenter's text into one TextView of the row each time it
 * is invoked.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.common.presenter.Callback;
import sh.whisper.whipser.notification.presenter.NotificationItemPresenter;

class TextBinder2 implements Callback {
    final NotificationBinder owner;
    final NotificationItemPresenter presenter;
    TextView text;
    final View view;

    TextBinder2(NotificationBinder notificationBinder, View view2, NotificationItemPresenter presenter2) {
        this.owner = notificationBinder;
        this.view = view2;
        this.presenter = presenter2;
        // The TextView is found once here by its raw resource id, so the row view must already
        // contain it. invoke then reuses that reference.
        this.text = (TextView) view2.findViewById(2131427531);
    }

    @Override
    public void invoke() {
        this.text.setText(this.presenter.getText());
    }
}
