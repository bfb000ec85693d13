/*
 * Reports the outcome of the server publish to analytics, tagged with the job's initial or retry
 * run type, then passes the result through unchanged.
 */
package sh.whisper.whipser.publish.job;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.publish.model.WhisperPublication;

import unnamed.Continuation;
import unnamed.Result;

class PublishResultReporter implements Continuation<WhisperPublication, Result<WhisperPublication>> {
    final PublishClientStep publishStep;

    PublishResultReporter(PublishClientStep publishStep) {
        this.publishStep = publishStep;
    }

    @Override
    public Result<WhisperPublication> then(Result<WhisperPublication> result) {
        return reportResult(result);
    }

    public Result<WhisperPublication> reportResult(Result<WhisperPublication> result) {
        // A fault counts as an add failure, a success as added, and a cancellation is not tracked
        // at all.
        if (result.isFaulted()) {
            WApplication.getAnalytics().trackWhisperAddFailed(publishStep.job.getRetryType());
        } else if (!result.isCancelled()) {
            WApplication.getAnalytics().trackWhisperAdded(publishStep.job.getRetryType());
        }
        return result;
    }
}
