/*
 * Resolves a whisper id to a string through the publish store, wrapped as a Callable so it can be
 * submitted as a task.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.concurrent.Callable;

class PublishedTextLoadTask implements Callable<String> {

    final WhisperFinder finder;
    final String whisperId;

    PublishedTextLoadTask(WhisperFinder finder, String whisperId) {

        this.finder = finder;
        this.whisperId = whisperId;
    }

    @Override
    public String call() {
        return loadPublishedText();
    }

    public String loadPublishedText() {

        return finder.publishStore.resolveWid(whisperId);
    }
}
