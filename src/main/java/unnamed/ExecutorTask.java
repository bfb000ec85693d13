package unnamed;

import java.util.concurrent.Executor;

/**
 * Continuation that hands a finished task, together with the next continuation and its
 * Executor, on to {@link Result#runContinuation}.
 */
class ExecutorTask implements Continuation {
    final Result owner;
    final Continuation task;
    final Executor executor;
    final Future callback;

    /**
     * The owner task is kept but not used by this class.
     */
    ExecutorTask(Result owner, Future callback, Continuation task, Executor executor) {
        this.owner = owner;
        this.callback = callback;
        this.task = task;
        this.executor = executor;
    }

    @Override
    public Object then(Result t) {
        return complete(t);
    }

    public Void complete(Result t) {
        // Passes the finished task to the next continuation on the given executor; the return
        // value is always null.
        Result.runContinuation(callback, task, t, executor);
        return null;
    }
}
