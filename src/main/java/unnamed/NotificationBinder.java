/*
 * Composite binder for one notification row. It joins a feed-browser binder for the notification's
 * whisper content with per-property callbacks. The callbacks fill the image, message, text, time,
 * type icon and read state from two presenters.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;

import sh.whisper.whipser.common.binder.CompositeBinder;
import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.feed.binder.FeedBrowserBinder;
import sh.whisper.whipser.feed.presenter.WhisperPresenter;
import sh.whisper.whipser.notification.presenter.NotificationItemPresenter;

public class NotificationBinder extends CompositeBinder {
    public NotificationBinder(NotificationItemPresenter presenter, View convertView, Fragment fragment) {
        // The content binder is added before the field binders.
        addContentBinder(presenter.getContentPresenter(), convertView, fragment);
        addFieldBinders(presenter, convertView);
    }

    private void addContentBinder(WhisperPresenter whisperPresenter, View convertView, Fragment fragment) {
        // Opening content from this row uses a page reference marked as coming from Settings on
        // the Notifications feed.
        add(new FeedBrowserBinder(whisperPresenter, convertView, fragment, PageRef.createFactory(new PageRef(EntryPoint.Settings, FeedType.Notifications))));
    }

    private void addFieldBinders(NotificationItemPresenter presenter, View convertView) {
        WhisperPresenter whisperPresenter = presenter.getContentPresenter();
        presenter.getState();
        // Two PresenterBinders are chained. The one on the whisper content presenter handles
        // "imageUrl". The one on the notification presenter maps "message", "text", "timeAgo",
        // "type" and "isRead" to their callbacks, each holding this binder and the row view.
        add(new PresenterBinder(whisperPresenter).initializeAndAdd("imageUrl", new WhisperImageBinder(this, convertView, whisperPresenter))).add(new PresenterBinder(presenter).initializeAndAdd("message", new NotificationTextBinder(this, convertView, presenter)).initializeAndAdd("text", new TextBinder2(this, convertView, presenter)).initializeAndAdd("timeAgo", new TimeAgoBinder(this, convertView, presenter)).initializeAndAdd("type", new TypeIconBinder(this, convertView, presenter)).initializeAndAdd("isRead", new ReadStateBinder(this, presenter, convertView)));
    }
}
