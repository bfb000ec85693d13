package unnamed;

// Completes a task exactly once: with a result, an error or a cancellation.
// Threads waiting on the task are woken when it completes.
public class Future<T> {
    // The task completed through this object.
    final Result<T> task;

    /**
     * Instances come from Result.create(), as ImageLoader uses.
     */
    Future(Result<T> task) {
        this.task = task;
    }

    // Return the task that this Future wraps.
    public Result<T> getTask() {
        return task;
    }

    /**
     * Cancels the task unless it already completed. The result and error are left untouched.
     * Returns false and changes nothing if the task had completed.
     */
    public boolean trySetCancelled() {
        // notifyAll must run while holding task.lock, or it throws IllegalMonitorStateException.
        synchronized (task.lock) {
            // Check and writes share one lock, so if threads race to complete the task, only the
            // first wins. Later calls return false.
            if (task.completed) {
                return false;
            }
            task.completed = true;
            task.cancelled = true;
            // After the task completes, wake up all threads waiting for a result.
            task.lock.notifyAll();
            // Completion listeners are notified while task.lock is still held.
            task.notifyCompletion();
            return true;
        }
    }

    // Set the result for the task this Future represents.
    // Only set the result if the task has not yet
    // completed. Return true if the result is set and false
    // otherwise.
    public boolean trySetResult(T pResult) {
        synchronized (task.lock) {
            if (task.completed)
                return false;
            task.completed = true;
            // A null result is accepted; completion is marked by the flag, not the value.
            task.result = pResult;
            // After the task completes, wake up all threads waiting for a result.
            task.lock.notifyAll();
            task.notifyCompletion();
            return true;
        }
    }

    // Set the error for the task this Future represents.
    // Only set the error if the task has not yet
    // completed. Return true if the error is set and false
    // otherwise.
    public boolean trySetError(Exception error) {
        synchronized (task.lock) {
            if (task.completed)
                return false;
            task.completed = true;
            // The error is stored as given, null included.
            task.error = error;
            // After the task completes, wake up all threads waiting for a result.
            task.lock.notifyAll();
            task.notifyCompletion();
            return true;
        }
    }

    // Mark this Future as cancelled. No error or value is set
    // for this Future. Any waiting threads are notified so they wake
    // up and check the Future state. Throws an exception if the
    // Future has already completed.
    public void setCancelled() {
        if (!trySetCancelled())
            throw new IllegalStateException("Cannot cancel a completed task.");
    }

    // Set the result for the Future.
    // Throws an exception if the Future has already
    // completed. Any waiting threads are notified so they
    // wake up and receive the result.
    public void setResult(T result) {
        if (!trySetResult(result))
            throw new IllegalStateException("Cannot set the result of a completed task.");
    }

    // Set the error for the Future.
    // Throws an exception if the Future has already
    // completed. Any waiting threads are notified so they
    // wake up and receive the error.
    public void setError(Exception pError) {
        if (!trySetError(pError))
            throw new IllegalStateException("Cannot set the error on a completed task.");
    }
}
