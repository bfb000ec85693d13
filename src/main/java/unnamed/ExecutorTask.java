package unnamed;

import java.util.concurrent.Executor;

/**
 * Continuation that hands a finished task, together with the next continuation and its
 * Executor, on to {@link Task#runContinuation}.
 */
class ExecutorTask implements Continuation {
    final Task owner;
    final Continuation task;
    final Executor executor;
    final TaskCallback callback;

    /**
     * The owner task is kept but not used by this class.
     */
    ExecutorTask(Task owner, TaskCallback callback, Continuation task, Executor executor) {
        this.owner = owner;
        this.callback = callback;
        this.task = task;
        this.executor = executor;
    }

    @Override
    public Object apply(Task t) {
        return complete(t);
    }

    public Void complete(Task t) {
        // Passes the finished task to the next continuation on the given executor; the return
        // value is always null.
        Task.runContinuation(callback, task, t, executor);
        return null;
    }
}
