package sh.whisper.whipser.notification.presenter;

import android.content.Context;

import java.util.concurrent.Callable;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.common.presenter.CountedListener;
import sh.whisper.whipser.notification.model.Notifications;
import sh.whisper.whipser.notification.module.NotificationModule;
import sh.whisper.whipser.notification.store.NotificationsStore;
import sh.whisper.whipser.notification.usecase.NotificationsFinder;

import unnamed.CancelFlag;
import unnamed.Continuation;
import unnamed.LoggingTransformer;
import unnamed.PreferenceStore;
import unnamed.Result;
import unnamed.NotificationWrapper;

/**
 * Number of stored notifications newer than the last time the list was read, published as "count".
 */
public class NotificationCountPresenter extends BasePresenter implements CountedListener {
    @Inject
    NotificationsStore store;

    private final Context context;
    /**
     * -1 until the first count is loaded.
     */
    private int count = -1;

    public NotificationCountPresenter(Context context) {
        WApplication.inject(this);
        this.context = context;
    }

    public void register() {
        NotificationModule.getInstance().register(this);
    }

    public void unregister() {
        NotificationModule.getInstance().unregister(this);
    }

    @Override
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        if (count != this.count) {
            this.count = count;
            publish("count");
        }
    }

    /**
     * Counts the stored notifications again.
     */
    public void refresh() {
        Result.callInBackground(new CountTask())
                .onSuccess(new CountCallback(), Result.UI_THREAD_EXECUTOR)
                .continueWithTask(LoggingTransformer.<Integer>forKey("NotificationCountPresenter.refresh"));
    }

    /**
     * Fetches the first page from the server into the store, then counts.
     */
    public Result<Integer> fetchCount() {
        return new NotificationsFinder().load(new CancelFlag())
                .onSuccess(new Continuation<Notifications, Integer>() {
                    @Override
                    public Integer then(Result<Notifications> result) {
                        return new CountTask().call();
                    }
                })
                .onSuccess(new CountCallback(), Result.UI_THREAD_EXECUTOR);
    }

    /**
     * A notification pushed while the app is in front.
     */
    public void onEventBackgroundThread(NotificationWrapper event) {
        refresh();
    }

    class CountTask implements Callable<Integer> {
        @Override
        public Integer call() {
            return store.countSince(PreferenceStore.getLastReadTime(context));
        }
    }

    class CountCallback implements Continuation<Integer, Integer> {
        @Override
        public Integer then(Result<Integer> result) {
            setCount(result.getResult());
            return result.getResult();
        }
    }
}
