/*
 * Dagger provider binding for WhisperPublisher, backed by PublisherModule.providesWhisperPublisher
 * and registered by PublisherModule$$ModuleAdapter under this key.
 */
package sh.whisper.whipser.publish.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.publish.usecase.WhisperPublisher;

public final class WhisperPublisherBinding extends ProvidesBinding<WhisperPublisher> implements Provider<WhisperPublisher> {
  private final PublisherModule publisherModule;

  public WhisperPublisherBinding(PublisherModule publisherModule) {
    super("sh.whisper.whipser.publish.usecase.WhisperPublisher", true, "sh.whisper.whipser.publish.module.PublisherModule", "providesWhisperPublisher");
    this.publisherModule = publisherModule;
    // True because PublisherModule is a library module, so the binding need not be used anywhere.
    setLibrary(true);
  }

  @Override
  public WhisperPublisher get() {
    return publisherModule.providesWhisperPublisher();
  }
}
