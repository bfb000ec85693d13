/*
 * Callable that settles a SourceDeferred's future: it marks the future cancelled if the source was
 * cancelled, and otherwise fails it with the stored ApiException.
 */
package unnamed;

import java.util.concurrent.Callable;

class ResultTask implements Callable {

    final SourceDeferred guard;

    final ApiException sink;

    ResultTask(final SourceDeferred guard, final ApiException sink) {
        this.guard = guard;
        this.sink = sink;
    }

    @Override
    public Object call() {
        return runTask();
    }

    public Void runTask() {
        if (!guard.source.isCancelled()) {
            guard.future.setError(sink);
        } else {
            guard.future.setCancelled();
        }
        return null;
    }
}
