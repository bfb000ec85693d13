/*
 * Wraps a TaskBuilder so that, in Show mode, its run is counted in the presenter's loading state
 * from build until completion.
 */
package sh.whisper.whipser.common.presenter;

import unnamed.CancelFlag;
import unnamed.LoggingTransformer;
import unnamed.Result;
import unnamed.TaskBuilder;

class LoadingExecution<T> implements TaskBuilder<T> {
    final TaskPresenter presenter;
    final LoadingMode mode;
    private final TaskBuilder<T> task;

    LoadingExecution(TaskPresenter presenter, TaskBuilder<T> task, LoadingMode mode) {
        this.presenter = presenter;
        this.task = task;
        this.mode = mode;
    }

    @Override
    public Result<T> build(CancelFlag flag) {
        if (mode == LoadingMode.Show) {
            presenter.incrementLoading();
        }

        // The finisher is chained with continueWithTask, so it runs on success, failure or
        // cancellation and each increment gets one decrement; logging comes after it.
        return task.build(flag).continueWithTask(new LoadingFinisher(this)).continueWithTask(LoggingTransformer.<T>forKey("TaskPresenter.execute"));
    }
}
