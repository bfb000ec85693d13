/*
 * Makes RepliesFinder available in the dependency graph, building it through provideRepliesFinder
 * on the FeedModule held since construction.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.feed.usecase.RepliesFinder;

public final class RepliesFinderBinding extends ProvidesBinding<RepliesFinder>
    implements Provider<RepliesFinder> {
  private final FeedModule module;

  public RepliesFinderBinding(FeedModule module) {
    // The unqualified key matches any plain RepliesFinder request; true marks the binding
    // singleton, and setLibrary(true) marks it a library binding.
    super("sh.whisper.whipser.feed.usecase.RepliesFinder", true, "sh.whisper.whipser.feed.module.FeedModule", "providesRepliesFinderFactory");
    this.module = module;
    setLibrary(true);
  }

  @Override public RepliesFinder get() {
    return module.provideRepliesFinder();
  }
}
