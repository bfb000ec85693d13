/*
 * Callable that writes one flag publication through the publisher's store and returns that same
 * instance, so FlagPublishCallback can read the _id the save assigned.
 */
package sh.whisper.whipser.publish.usecase;

import java.util.concurrent.Callable;

import sh.whisper.whipser.publish.model.FlagPublication;

class FlagPublicationSaver implements Callable<FlagPublication> {
    final FlagPublisher publisher;
    final FlagPublication publication;

    FlagPublicationSaver(FlagPublisher publisher, FlagPublication publication) {
        this.publisher = publisher;
        this.publication = publication;
    }

    @Override
    public FlagPublication call() {
        return savePublication();
    }

    public FlagPublication savePublication() {
        publisher.store.saveFlagPublication(publication);
        return publication;
    }
}
