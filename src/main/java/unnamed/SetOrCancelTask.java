/*
 * Callable that completes a SourceDeferred's Future with the delivered value, first checking the
 * source's cancel flag.
 */
package unnamed;

import java.util.concurrent.Callable;

class SetOrCancelTask implements Callable {
    final SourceDeferred owner;
    final Object value;

    SetOrCancelTask(SourceDeferred owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    // Cancels instead of completing when the source flag is set.
    public Void run() {
        // The flag is read when the task runs, not when the value arrived, so a cancel in between
        // still wins.
        if (this.owner.source.isCancelled()) {
            this.owner.future.trySetCancelled();
        } else {
            this.owner.future.trySetResult(this.value);
        }
        return null;
    }

    @Override
    public Object call() {
        return run();
    }
}
