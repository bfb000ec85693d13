/*
 * Callable that fails its owner Deferred's Future with the stored ApiException; Deferred.onError
 * hands it to Result.call.
 */
package unnamed;

import java.util.concurrent.Callable;

class SetErrorTask implements Callable {
    final Deferred owner;
    final ApiException error;

    SetErrorTask(Deferred owner, ApiException error) {
        this.owner = owner;
        this.error = error;
    }

    public Void run() {
        this.owner.future.trySetError(this.error);
        return null;
    }

    @Override
    public Object call() {
        return run();
    }
}
