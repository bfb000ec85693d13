/*
 * Dagger provider binding for PublishImageClient. It delegates to
 * PublishModule.providePublishImageClient and is registered under the same class-name key.
 */
package sh.whisper.whipser.publish.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.publish.client.PublishImageClient;

public final class PublishImageClientBinding extends ProvidesBinding<PublishImageClient> implements Provider<PublishImageClient> {
  private final PublishModule module;

  public PublishImageClientBinding(PublishModule module) {
    super("sh.whisper.whipser.publish.client.PublishImageClient", true, "sh.whisper.whipser.publish.module.PublishModule", "providePublishImageClient");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public PublishImageClient get() {
    // Returns whatever the module's provider yields, which is the result of self() on a new
    // client.
    return module.providePublishImageClient();
  }
}
