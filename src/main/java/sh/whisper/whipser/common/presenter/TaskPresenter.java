/*
 * Adds task execution and a shared loading flag to BasePresenter. Each task runs through the
 * RequestHolder wrapped in a LoadingExecution. In Show mode the wrapper raises and lowers
 * loadingCount. Observers of loading are signalled on the UI thread only when the count leaves or
 * returns to zero.
 */
package sh.whisper.whipser.common.presenter;

import java.util.concurrent.atomic.AtomicInteger;

import unnamed.RequestHolder;
import unnamed.Result;
import unnamed.TaskBuilder;

public class TaskPresenter extends BasePresenter {
    private RequestHolder holder = new RequestHolder();
    /**
     * Atomic, because increments and decrements can come from different threads.
     */
    private AtomicInteger loadingCount = new AtomicInteger();

    void decrementLoading() {
        int result = loadingCount.decrementAndGet();
        if (result == 0) {
            notifyLoading();
        }
    }

    void incrementLoading() {
        int result = loadingCount.incrementAndGet();
        // With two overlapping tasks, the counts go 1 (publish), 2 (silent), then 1 (silent), 0
        // (publish).
        if (result == 1) {
            notifyLoading();
        }
    }

    private void notifyLoading() {
        // Observers of loading are always invoked through the UI thread executor, whichever thread
        // changed the count.
        Result.call(new ShowLoadingTask(this), Result.UI_THREAD_EXECUTOR);
    }

    public boolean getLoading() {
        return loadingCount.get() > 0;
    }

    public void start() {
        holder.reset();
    }

    public void stop() {
        holder.cancel();
    }

    public <T> boolean execute(TaskBuilder<T> task) {
        return execute(task, LoadingMode.Show);
    }

    public <T> boolean execute(TaskBuilder<T> task, LoadingMode mode) {
        // Returns whatever the holder's start reports for the wrapped task.
        return holder.start(new LoadingExecution<>(this, task, mode));
    }
}
