/*
 * Wraps the publisher's clearPublished in a Callable so WApplication can run it at startup through
 * Result.call, after injection has set publisher.
 */
package sh.whisper.whipser;

import java.util.concurrent.Callable;

class PublisherFlushTask implements Callable<Void> {

    final WApplication app;

    PublisherFlushTask(WApplication app) {
        this.app = app;
    }

    @Override
    public Void call() {
        return flushPublisher();
    }

    public Void flushPublisher() {
        app.publisher.clearPublished();
        return null;
    }
}
