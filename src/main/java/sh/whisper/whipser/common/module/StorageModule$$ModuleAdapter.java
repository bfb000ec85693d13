/*
 * Hands Dagger a new StorageModule and its one binding, the named database Storage. The module
 * injects no classes and includes nothing.
 */
package sh.whisper.whipser.common.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class StorageModule$$ModuleAdapter extends ModuleAdapter<StorageModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  @Override public StorageModule newModule() {
    return new StorageModule();
  }

  @Override public void getBindings(BindingsGroup map, StorageModule module) {
    // A request for Storage without the databaseStorage qualifier does not match this key.
    map.contributeProvidesBinding("@javax.inject.Named(\"databaseStorage\")/sh.whisper.whipser.common.service.storage.Storage", new StorageBinding(module));
  }

  public StorageModule$$ModuleAdapter() {
    super(StorageModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }
}
