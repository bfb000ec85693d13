/*
 * Dagger provider binding that hands out FlagPublisher by calling
 * PublisherModule.providesFlagPublisher. Its key string must match the one
 * PublisherModule$$ModuleAdapter registers it under.
 */
package sh.whisper.whipser.publish.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.publish.usecase.FlagPublisher;

public final class FlagPublisherBinding extends ProvidesBinding<FlagPublisher> implements Provider<FlagPublisher> {
  private final PublisherModule publisherModule;

  public FlagPublisherBinding(PublisherModule publisherModule) {
    super("sh.whisper.whipser.publish.usecase.FlagPublisher", true, "sh.whisper.whipser.publish.module.PublisherModule", "providesFlagPublisher");
    this.publisherModule = publisherModule;
    setLibrary(true);
  }

  @Override
  public FlagPublisher get() {
    // Calls the module on each call. Keeping one instance is the graph's job, driven by the
    // singleton flag passed to super.
    return publisherModule.providesFlagPublisher();
  }
}
