/*
 * Callable used by ReplyPublisher to save a reply's WhisperPublication and return the same object;
 * the follow-up callback turns its _id into a PublishWhisperJob.
 */
package sh.whisper.whipser.publish.usecase;

import java.util.concurrent.Callable;

import sh.whisper.whipser.publish.model.WhisperPublication;

class ReplyPublicationSaver implements Callable<WhisperPublication> {
    final ReplyPublisher publisher;
    final WhisperPublication publication;

    ReplyPublicationSaver(ReplyPublisher publisher, WhisperPublication publication) {
        this.publisher = publisher;
        this.publication = publication;
    }

    @Override
    public WhisperPublication call() {
        return savePublication();
    }

    /**
     * The save runs before any job is queued, so the job receives the _id that put assigned.
     */
    public WhisperPublication savePublication() {
        publisher.store.saveWhisperPublication(publication);
        return publication;
    }

}
