package sh.whisper.whipser.notification.presenter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.notification.model.Notification;
import sh.whisper.whipser.notification.usecase.NotificationsFinder;

import unnamed.PreferenceStore;
import unnamed.PushCountReset;

/**
 * Pages through the user's notifications; those newer than the last read time are marked unread
 * (state 1).
 */
public class NotificationsPresenter extends ListPresenter<Notification> {
    final NotificationsFinder finder = new NotificationsFinder();
    private final Context context;
    int scrollId;
    private long lastReadTime;

    public NotificationsPresenter(Context context) {
        this.context = context;
    }

    /**
     * Starts again from the first page; from now on everything loaded counts as read.
     */
    @Override
    public void refresh() {
        lastReadTime = PreferenceStore.getLastReadTime(context);
        PushCountReset.clearActivityCountNow(context);
        scrollId = 0;
        setItems(new ArrayList<Notification>());
        setHasMore(true);
        execute(new NotificationsLoader(this));
    }

    @Override
    public void loadMore() {
        if (getHasMore()) {
            execute(new NotificationsLoader(this));
        }
    }

    List<Notification> markNewItems(List<Notification> items) {
        for (Notification notification : items) {
            notification.setState(notification.getTs() > lastReadTime ? 1 : 0);
        }
        return items;
    }

    void notifyLoading() {
        publish("loading");
    }
}
