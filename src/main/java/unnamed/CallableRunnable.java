/*
 * Lets an executor run a Callable and report its outcome to a Future.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Runs a callable and hands its result or exception to the future.
 */
final class CallableRunnable implements Runnable {

    final Callable        callable;
    final Future future;

    CallableRunnable(Future future, Callable callable) {
        this.future = future;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            // Checked and runtime exceptions go to setError; Errors are not caught and escape
            // run().
            future.setResult(callable.call());
        } catch (Exception e) {
            future.setError(e);
        }
    }
}
