/*
 * Last continuation of the whisper chain: it records a network whisper-create event in analytics
 * and returns its input unchanged, so faults and cancellations still reach the job.
 */
package sh.whisper.whipser.publish.job;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.publish.model.WhisperPublication;

import unnamed.Continuation;
import unnamed.Result;

class PublishReportStep implements Continuation<WhisperPublication, Result<WhisperPublication>> {
    final PublishWhisperJob job;

    PublishReportStep(PublishWhisperJob job) {
        this.job = job;
    }

    @Override
    public Result<WhisperPublication> then(Result<WhisperPublication> result) {
        return reportPublish(result);
    }

    public Result<WhisperPublication> reportPublish(Result<WhisperPublication> result) {
        // Called once the steps are done.
        WApplication.getAnalytics().trackWhisperCreateNetwork();
        return result;
    }
}
