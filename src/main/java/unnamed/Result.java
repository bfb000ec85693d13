/*
 * A promise-style task whose state lives in fields guarded by lock and is written once through a
 * Future. continueWith queues an ExecutorTask while the result is pending, or runs the
 * continuation straight away if it has completed. notifyCompletion runs the queue when the Future
 * completes. continueWithTask, onSuccess and onSuccessTask are built on continueWith, and
 * Dispatcher unwraps the results that continuations return. Three executors decide where
 * continuations run: a cached thread pool, the main looper, or inline on the completing thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The outcome of an asynchronous operation: a value, an error or a cancellation, set once through
 * a {@link Future}. Continuations added before or after completion run once it completes, each
 * on its executor.
 */
public class Result<T> {
    /**
     * The cached pool creates threads as needed and reuses idle ones, so background calls do not
     * queue behind each other.
     */
    public static final ExecutorService BACKGROUND_EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Posts to a Handler on the main looper, so code always runs later on the UI thread, even when
     * the caller is already on it.
     */
    public static final Executor UI_THREAD_EXECUTOR = new UiThreadExecutor();
    /** Runs continuations on the thread that completes the result. */
    static final Executor IMMEDIATE_EXECUTOR = new ImmediateExecutor();

    /**
     * A single monitor for all the state fields, and the object that waitForCompletion waits on.
     */
    final Object lock = new Object();
    boolean completed;
    boolean cancelled;
    T result;
    Exception error;
    /**
     * Pending continuations. The list is set to null after they run, so later continueWith calls
     * must take the completed path.
     */
    private List<Continuation<T, Void>> continuations = new ArrayList<Continuation<T, Void>>();

    /**
     * Package-private: results are made through create, which pairs each one with its Future.
     */
    Result() {
    }

    public static <T> Future<T> create() {
        return new Future<T>(new Result<T>());
    }

    /**
     * Already completed on return, so continuations added later run immediately.
     */
    public static <T> Result<T> forResult(T value) {
        Future<T> future = create();
        future.setResult(value);
        return future.getTask();
    }

    public static <T> Result<T> forError(Exception error) {
        Future<T> future = create();
        future.setError(error);
        return future.getTask();
    }

    public static <T> Result<T> cancelled() {
        Future<T> future = create();
        future.setCancelled();
        return future.getTask();
    }

    public static <T> Result<T> call(Callable<T> callable) {
        // Runs inline: the callable executes on the caller's thread before call returns.
        return call(callable, IMMEDIATE_EXECUTOR);
    }

    public static <T> Result<T> callInBackground(Callable<T> callable) {
        return call(callable, BACKGROUND_EXECUTOR);
    }

    public static <T> Result<T> call(Callable<T> callable, Executor executor) {
        Future<T> future = create();
        executor.execute(new CallableRunnable(future, callable));
        return future.getTask();
    }

    public boolean isCompleted() {
        synchronized (lock) {
            return completed;
        }
    }

    public boolean isCancelled() {
        synchronized (lock) {
            return cancelled;
        }
    }

    public boolean isFaulted() {
        synchronized (lock) {
            return error != null;
        }
    }

    public T getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public Exception getError() {
        synchronized (lock) {
            return error;
        }
    }

    /** Blocks the calling thread until this result completes. */
    public void waitForCompletion() throws InterruptedException {
        synchronized (lock) {
            // The loop guards against spurious wake-ups.
            while (!completed) {
                lock.wait();
            }
        }
    }

    /** A result with no value that completes like this one: faulted, cancelled or done. */
    public Result<Void> makeVoid() {
        return continueWithTask(new VoidContinuation<T>());
    }

    public <R> Result<R> continueWith(Continuation<T, R> continuation) {
        return continueWith(continuation, IMMEDIATE_EXECUTOR);
    }

    /** Runs the continuation on the executor once this completes; what it throws faults the next result. */
    public <R> Result<R> continueWith(Continuation<T, R> continuation, Executor executor) {
        Future<R> future = create();
        ExecutorTask next = new ExecutorTask(this, future, continuation, executor);
        boolean done;
        // Checking completed and adding under one lock means a continuation is either queued
        // before completion or sees the result completed, so none is lost.
        synchronized (lock) {
            done = completed;
            if (!done) {
                continuations.add(next);
            }
        }
        if (done) {
            // Runs outside the lock so that the continuation does not hold up other threads using
            // this result.
            runContinuation(future, continuation, this, executor);
        }
        return future.getTask();
    }

    public <R> Result<R> continueWithTask(Continuation<T, Result<R>> continuation) {
        return continueWithTask(continuation, IMMEDIATE_EXECUTOR);
    }

    /** Like continueWith, but the next result completes as the result that the continuation returns. */
    public <R> Result<R> continueWithTask(Continuation<T, Result<R>> continuation, Executor executor) {
        Future<R> future = create();
        // The first continueWith yields a Result of a Result; Dispatcher waits on the inner one
        // and completes future with its outcome.
        continueWith(continuation, executor).continueWith(new Dispatcher<R>(future));
        return future.getTask();
    }

    public <R> Result<R> onSuccess(Continuation<T, R> continuation) {
        return onSuccess(continuation, IMMEDIATE_EXECUTOR);
    }

    /** Runs the continuation only on success; an error or cancellation passes on to the next result. */
    public <R> Result<R> onSuccess(Continuation<T, R> continuation, Executor executor) {
        return continueWithTask(new Resolver(this, continuation), executor);
    }

    public <R> Result<R> onSuccessTask(Continuation<T, Result<R>> continuation) {
        return onSuccessTask(continuation, IMMEDIATE_EXECUTOR);
    }

    public <R> Result<R> onSuccessTask(Continuation<T, Result<R>> continuation, Executor executor) {
        return continueWithTask(new ResultMapper<T, R>(this, continuation), executor);
    }

    static void runContinuation(Future future, Continuation continuation, Result result, Executor executor) {
        // BackgroundCallRunnable carries the continuation, the source result and the target
        // Future, so the executor can run it later.
        executor.execute(new BackgroundCallRunnable(continuation, result, future));
    }

    /** Called by Future, holding the lock, once this result has completed. */
    void notifyCompletion() {
        // Queued entries run in the order they were added.
        for (Continuation<T, Void> continuation : continuations) {
            try {
                continuation.then(this);
            } catch (RuntimeException e) {
                // Checked exceptions are wrapped because this method declares none.
                throw e;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        // Dropping the list releases the continuations; continueWith no longer adds to it once
        // completed is true.
        continuations = null;
    }

    private static class UiThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }

    private static class ImmediateExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            // Runs synchronously on the calling thread, so a chain of immediate continuations
            // nests on one stack.
            command.run();
        }
    }
}
