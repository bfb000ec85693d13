/*
 * Supplies WhisperFinder to the dependency graph by forwarding get() to provideWhisperFinder on
 * the FeedModule held in the module field.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.feed.usecase.WhisperFinder;

public final class WhisperFinderBinding extends ProvidesBinding<WhisperFinder>
    implements Provider<WhisperFinder> {
  private final FeedModule module;

  public WhisperFinderBinding(FeedModule module) {
    // The key is the plain type name; true marks the binding singleton, and the last two strings
    // only name a module class and method for the base class.
    super("sh.whisper.whipser.feed.usecase.WhisperFinder", true, "sh.whisper.whipser.feed.module.FeedModule", "providesWhisperFinder");
    this.module = module;
    setLibrary(true);
  }

  @Override public WhisperFinder get() {
    return module.provideWhisperFinder();
  }
}
