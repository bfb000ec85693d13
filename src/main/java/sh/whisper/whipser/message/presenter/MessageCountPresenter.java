package sh.whisper.whipser.message.presenter;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.common.presenter.CountedListener;
import sh.whisper.whipser.message.module.MessageModule;
import sh.whisper.whipser.message.store.MessageStore;
import sh.whisper.whipser.message.usecase.MessageHolder;

import unnamed.LoggingTransformer;
import unnamed.Result;

public class MessageCountPresenter extends BasePresenter implements CountedListener {
    @Inject
    protected MessageStore messageStore;

    private EventBus eventBus;
    /**
     * -1 means not loaded yet. The first real count, even 0, differs from it and is published.
     */
    private int count = -1;
    /** Refreshes started; a count read for an older one than the newest is not applied. */
    final AtomicInteger refreshes = new AtomicInteger();

    public MessageCountPresenter() {
        WApplication.inject(this);
        eventBus = MessageModule.getEventBus();
    }

    public void register() {
        eventBus.register(this);
    }

    public void unregister() {
        eventBus.unregister(this);
    }

    @Override
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        // Publishes "count" only on a change, so repeated refreshes with the same count stay
        // silent.
        if (count != this.count) {
            this.count = count;
            publish("count");
        }
    }

    public void refresh() {
        // The count is read in the background and applied on the UI thread, unless a newer refresh
        // has started by then. The outcome is logged under this key.
        int refresh = refreshes.incrementAndGet();
        Result.callInBackground(new MessageCountLoader(this))
                .onSuccess(new MessageCountCallback(this, refresh), Result.UI_THREAD_EXECUTOR)
                .continueWithTask(LoggingTransformer.forKey("MessageCountPresenter.refresh"));
    }

    /**
     * Called for MessageHolder events on the bus, but only between register and unregister. Each
     * event triggers a fresh count.
     */
    public void onEventBackgroundThread(MessageHolder holder) {
        refresh();
    }
}
