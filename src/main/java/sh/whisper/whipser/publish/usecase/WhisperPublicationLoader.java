/*
 * Callable that loads one whisper publication by _id from the publisher's store, for
 * WhisperPublisher.loadPublication.
 */
package sh.whisper.whipser.publish.usecase;

import java.util.concurrent.Callable;

import sh.whisper.whipser.publish.model.WhisperPublication;

class WhisperPublicationLoader implements Callable<WhisperPublication> {
    final WhisperPublisher publisher;
    final Long id;

    WhisperPublicationLoader(WhisperPublisher publisher, Long id) {
        this.publisher = publisher;
        this.id = id;
    }

    @Override
    public WhisperPublication call() {
        return loadPublication();
    }

    /**
     * Cupboard's get returns null when no row has this id.
     */
    public WhisperPublication loadPublication() {
        return publisher.publishStore.getWhisperPublication(id);
    }
}
