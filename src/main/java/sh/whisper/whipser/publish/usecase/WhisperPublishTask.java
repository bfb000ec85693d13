/*
 * Wraps one WhisperPublisher.buildPublication call for a fixed draft as a Callable. Both call()
 * and publish() run it, and publish() gives the typed WhisperPublication result while letting
 * exceptions pass through.
 */
package sh.whisper.whipser.publish.usecase;

import java.util.concurrent.Callable;

import sh.whisper.whipser.create.model.Draft;
import sh.whisper.whipser.publish.model.WhisperPublication;

class WhisperPublishTask implements Callable {
    final WhisperPublisher publisher;
    final Draft draft;

    WhisperPublishTask(WhisperPublisher publisher, Draft draft) {
        this.publisher = publisher;
        this.draft = draft;
    }

    @Override
    public Object call() throws Exception {
        return publish();
    }

    public WhisperPublication publish() throws Exception {
        return publisher.buildPublication(draft);
    }
}
