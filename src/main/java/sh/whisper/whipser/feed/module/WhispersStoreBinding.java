/*
 * Binds WhispersStore for the graph; FeedStoreModule's adapter adds it, and get() calls
 * provideWhispersStore, which returns a new store.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.feed.store.WhispersStore;

public final class WhispersStoreBinding extends ProvidesBinding<WhispersStore>
    implements Provider<WhispersStore> {
  private final FeedStoreModule module;

  public WhispersStoreBinding(FeedStoreModule module) {
    // True marks the binding singleton, in line with the Singleton annotation on
    // provideWhispersStore, so each graph keeps one store.
    super("sh.whisper.whipser.feed.store.WhispersStore", true, "sh.whisper.whipser.feed.module.FeedStoreModule", "providesWhispersStore");
    this.module = module;
    setLibrary(true);
  }

  @Override public WhispersStore get() {
    return module.provideWhispersStore();
  }
}
