/*
 * Supplies NearbyFeedClient to the dependency graph by calling provideNearbyFeedClient on the
 * FeedClientModule held in the module field.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.feed.client.NearbyFeedClient;

public final class NearbyFeedClientBinding extends ProvidesBinding<NearbyFeedClient>
    implements Provider<NearbyFeedClient> {
  private final FeedClientModule module;

  public NearbyFeedClientBinding(FeedClientModule module) {
    // The key is the plain type name with no qualifier; true marks the binding singleton, and the
    // module and method strings only describe it to the base class.
    super("sh.whisper.whipser.feed.client.NearbyFeedClient", true, "sh.whisper.whipser.feed.module.FeedClientModule", "providesNearbyClient");
    this.module = module;
    setLibrary(true);
  }

  @Override public NearbyFeedClient get() {
    return module.provideNearbyFeedClient();
  }
}
