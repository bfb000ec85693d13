/*
 * Callable that completes its owner Deferred's Future with the delivered value; Deferred.onSuccess
 * hands it to Result.call.
 */
package unnamed;

import java.util.concurrent.Callable;

class SetValueTask implements Callable {
    final Deferred owner;
    final Object value;

    SetValueTask(Deferred owner, Object value) {
        this.owner = owner;
        this.value = value;
    }

    public Void run() {
        this.owner.future.trySetResult(this.value);
        return null;
    }

    @Override
    public Object call() {
        return run();
    }
}
