/*
 * Dagger provider binding for ReplyPublisher that delegates to
 * PublisherModule.providesReplyPublisher. Its key must match the one used in
 * PublisherModule$$ModuleAdapter.
 */
package sh.whisper.whipser.publish.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.publish.usecase.ReplyPublisher;

public final class ReplyPublisherBinding extends ProvidesBinding<ReplyPublisher> implements Provider<ReplyPublisher> {
  private final PublisherModule publisherModule;

  public ReplyPublisherBinding(PublisherModule publisherModule) {
    super("sh.whisper.whipser.publish.usecase.ReplyPublisher", true, "sh.whisper.whipser.publish.module.PublisherModule", "providesReplyPublisher");
    this.publisherModule = publisherModule;
    setLibrary(true);
  }

  @Override
  public ReplyPublisher get() {
    // Calls the module on each call, and the singleton flag lets the graph reuse the first
    // instance.
    return publisherModule.providesReplyPublisher();
  }
}
