/*
 * Exposes FlagStore to the dependency graph by forwarding get() to provideFlagStore on the
 * FlagModule stored at construction.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.feed.store.FlagStore;

public final class FlagStoreBinding extends ProvidesBinding<FlagStore>
    implements Provider<FlagStore> {
  private final FlagModule module;

  public FlagStoreBinding(FlagModule module) {
    // The key is the plain type name with no qualifier, and true marks the binding singleton, in
    // line with the Singleton annotation on provideFlagStore.
    super("sh.whisper.whipser.feed.store.FlagStore", true, "sh.whisper.whipser.feed.module.FlagModule", "providesFlagStore");
    this.module = module;
    setLibrary(true);
  }

  @Override public FlagStore get() {
    return module.provideFlagStore();
  }
}
