/*
 * Dagger provider binding for PublishClient that calls PublishModule.providePublishClient. The key
 * passed to super must equal the one used at registration.
 */
package sh.whisper.whipser.publish.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.publish.client.PublishClient;

public final class PublishClientBinding extends ProvidesBinding<PublishClient> implements Provider<PublishClient> {
  private final PublishModule module;

  public PublishClientBinding(PublishModule module) {
    super("sh.whisper.whipser.publish.client.PublishClient", true, "sh.whisper.whipser.publish.module.PublishModule", "providePublishClient");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public PublishClient get() {
    // A fresh client is built on each call, and the singleton flag lets the graph keep only the
    // first.
    return module.providePublishClient();
  }
}
