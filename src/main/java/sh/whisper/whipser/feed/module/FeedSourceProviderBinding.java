/*
 * Registers FeedSourceProvider with the dependency graph and builds each value through the
 * FeedSourceProviderModule given at construction.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.feed.usecase.FeedSourceProvider;

public final class FeedSourceProviderBinding extends ProvidesBinding<FeedSourceProvider>
    implements Provider<FeedSourceProvider> {
  private final FeedSourceProviderModule module;

  public FeedSourceProviderBinding(FeedSourceProviderModule module) {
    // The key is the bare type name with no qualifier, so any plain FeedSourceProvider injection
    // point resolves here; true marks the binding singleton, and setLibrary(true) below marks it a
    // library binding.
    super("sh.whisper.whipser.feed.usecase.FeedSourceProvider", true, "sh.whisper.whipser.feed.module.FeedSourceProviderModule", "providesFeedSourceProvider");
    this.module = module;
    setLibrary(true);
  }

  @Override public FeedSourceProvider get() {
    return module.provideFeedSourceProvider();
  }
}
