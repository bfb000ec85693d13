/*
 * Continuation that closes the loading period opened by LoadingExecution and returns the result
 * unchanged.
 */
package sh.whisper.whipser.common.presenter;

import unnamed.Continuation;
import unnamed.Result;

class LoadingFinisher<T> implements Continuation<T,Result<T>> {
    final LoadingExecution execution;

    LoadingFinisher(LoadingExecution execution) {
        this.execution = execution;
    }

    @Override
    public Result<T> then(Result<T> result) {
        // Uses the same condition as the increment in LoadingExecution.build, so the count stays
        // balanced.
        if (execution.mode == LoadingMode.Show) {
            execution.presenter.decrementLoading();
        }
        return result;
    }
}
