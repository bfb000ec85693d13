/*
 * Dagger provider binding for HeartPublisher, delegating to PublisherModule.providesHeartPublisher
 * and registered by PublisherModule$$ModuleAdapter under the same class-name key.
 */
package sh.whisper.whipser.publish.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.publish.usecase.HeartPublisher;

public final class HeartPublisherBinding extends ProvidesBinding<HeartPublisher> implements Provider<HeartPublisher> {
  private final PublisherModule publisherModule;

  public HeartPublisherBinding(PublisherModule publisherModule) {
    // The arguments are the key, a singleton flag matching @Singleton, the owning module class and
    // the provider method's name.
    super("sh.whisper.whipser.publish.usecase.HeartPublisher", true, "sh.whisper.whipser.publish.module.PublisherModule", "providesHeartPublisher");
    this.publisherModule = publisherModule;
    setLibrary(true);
  }

  @Override
  public HeartPublisher get() {
    return publisherModule.providesHeartPublisher();
  }
}
