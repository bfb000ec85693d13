/*
 * Dagger provider binding for PublishStore, delegating to PublishLib.providesPublishStore.
 * PublishLib$$ModuleAdapter registers it under the matching key.
 */
package sh.whisper.whipser.publish.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.publish.store.PublishStore;

public final class PublishStoreBinding extends ProvidesBinding<PublishStore> implements Provider<PublishStore> {
  private final PublishLib module;

  public PublishStoreBinding(PublishLib module) {
    super("sh.whisper.whipser.publish.store.PublishStore", true, "sh.whisper.whipser.publish.module.PublishLib", "providesPublishStore");
    this.module = module;
    // True because PublishLib is a library module, so the binding need not be used anywhere.
    setLibrary(true);
  }

  @Override
  public PublishStore get() {
    return module.providesPublishStore();
  }
}
