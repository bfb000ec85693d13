/*
 * Exposes PopularFeedClient to the dependency graph, taking each value from
 * providePopularFeedClient on the FeedClientModule passed to the constructor.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.feed.client.PopularFeedClient;

public final class PopularFeedClientBinding extends ProvidesBinding<PopularFeedClient>
    implements Provider<PopularFeedClient> {
  private final FeedClientModule module;

  public PopularFeedClientBinding(FeedClientModule module) {
    // Any unqualified PopularFeedClient injection point matches this key; true marks the binding
    // singleton, and setLibrary(true) below marks it a library binding.
    super("sh.whisper.whipser.feed.client.PopularFeedClient", true, "sh.whisper.whipser.feed.module.FeedClientModule", "providesPopularClient");
    this.module = module;
    setLibrary(true);
  }

  @Override public PopularFeedClient get() {
    return module.providePopularFeedClient();
  }
}
