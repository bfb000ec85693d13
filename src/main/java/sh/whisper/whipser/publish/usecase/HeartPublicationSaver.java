/*
 * Callable that saves one heart publication through the publisher's store and returns the same
 * instance, so HeartPublishCallback can use its assigned _id.
 */
package sh.whisper.whipser.publish.usecase;

import java.util.concurrent.Callable;

import sh.whisper.whipser.publish.model.HeartPublication;

class HeartPublicationSaver implements Callable<HeartPublication> {
    final HeartPublisher publisher;
    final HeartPublication publication;

    HeartPublicationSaver(HeartPublisher publisher, HeartPublication publication) {
        this.publisher = publisher;
        this.publication = publication;
    }

    @Override
    public HeartPublication call() {
        return savePublication();
    }

    public HeartPublication savePublication() {
        publisher.store.saveHeartPublication(publication);
        return publication;
    }
}
