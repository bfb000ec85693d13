/*
 * Gives the dependency graph a LatestFeedClient, which it takes from the FeedClientModule instance
 * stored when the binding is created.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.feed.client.LatestFeedClient;

public final class LatestFeedClientBinding extends ProvidesBinding<LatestFeedClient>
    implements Provider<LatestFeedClient> {
  private final FeedClientModule module;

  public LatestFeedClientBinding(FeedClientModule module) {
    // The key is the unqualified type name, so any plain LatestFeedClient request lands here; true
    // marks the binding singleton, and setLibrary(true) marks it a library binding.
    super("sh.whisper.whipser.feed.client.LatestFeedClient", true, "sh.whisper.whipser.feed.module.FeedClientModule", "providesLatestClient");
    this.module = module;
    setLibrary(true);
  }

  @Override public LatestFeedClient get() {
    return module.provideLatestFeedClient();
  }
}
