/*
 * Supplies RepliesClient to the dependency graph by forwarding get() to provideRepliesClient on
 * the stored FeedClientModule.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.feed.client.RepliesClient;

public final class RepliesClientBinding extends ProvidesBinding<RepliesClient>
    implements Provider<RepliesClient> {
  private final FeedClientModule module;

  public RepliesClientBinding(FeedClientModule module) {
    // The key is the bare RepliesClient type name; true marks it singleton, and the last two
    // strings only name a module class and method for the base class.
    super("sh.whisper.whipser.feed.client.RepliesClient", true, "sh.whisper.whipser.feed.module.FeedClientModule", "providesRepliesClient");
    this.module = module;
    setLibrary(true);
  }

  @Override public RepliesClient get() {
    return module.provideRepliesClient();
  }
}
