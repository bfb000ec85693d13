/*
 * Provides the single database-backed Storage, a CupboardStorage that is initialized before anyone
 * receives it.
 */
package sh.whisper.whipser.common.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import sh.whisper.whipser.common.service.storage.CupboardStorage;
import sh.whisper.whipser.common.service.storage.Storage;

@Module(library = true)
public class StorageModule {

  @Named("databaseStorage")
  @Provides
  @Singleton
  public Storage providesStorage() {
    Storage storage = new CupboardStorage();
    // Done here so that no consumer sees a Storage before initialize has run.
    storage.initialize();
    return storage;
  }
}
