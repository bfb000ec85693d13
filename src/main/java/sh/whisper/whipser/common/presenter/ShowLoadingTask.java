/*
 * Publishes the loading property, which exists because TaskPresenter defines getLoading.
 */
package sh.whisper.whipser.common.presenter;

import java.util.concurrent.Callable;

class ShowLoadingTask implements Callable<Void> {
    final TaskPresenter presenter;

    ShowLoadingTask(TaskPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Void call() {
        presenter.publish("loading");
        return null;
    }
}
