/*
 * Lets the dependency graph get a FeedFinder by forwarding each request to the FeedModule instance
 * stored when the binding is built.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.feed.usecase.FeedFinder;

public final class FeedFinderBinding extends ProvidesBinding<FeedFinder>
    implements Provider<FeedFinder> {
  private final FeedModule module;

  public FeedFinderBinding(FeedModule module) {
    // The last two strings name a module class and method for the base class; the call that is
    // actually made is the one in get() below.
    super("sh.whisper.whipser.feed.usecase.FeedFinder", true, "sh.whisper.whipser.feed.module.FeedModule", "providersWhispersFinderFactory");
    this.module = module;
    setLibrary(true);
  }

  @Override public FeedFinder get() {
    return module.provideFeedFinder();
  }
}
