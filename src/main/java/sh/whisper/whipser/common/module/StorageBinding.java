/*
 * Provides the @Named("databaseStorage") Storage key by calling StorageModule.providesStorage,
 * which returns a CupboardStorage that is already initialized.
 */
package sh.whisper.whipser.common.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.common.service.storage.Storage;

public final class StorageBinding extends ProvidesBinding<Storage> implements Provider<Storage> {
  private final StorageModule module;

  public StorageBinding(StorageModule module) {
    // The true singleton flag matters here: without it, every injection would create a new storage
    // and run initialize() again.
    super("@javax.inject.Named(\"databaseStorage\")/sh.whisper.whipser.common.service.storage.Storage", true, "sh.whisper.whipser.common.module.StorageModule", "providesStorage");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public Storage get() {
    return module.providesStorage();
  }
}
