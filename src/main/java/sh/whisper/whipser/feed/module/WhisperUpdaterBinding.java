/*
 * Supplies WhisperUpdater to the dependency graph by taking each value from provideWhisperUpdater
 * on the stored FeedModule.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.feed.usecase.WhisperUpdater;

public final class WhisperUpdaterBinding extends ProvidesBinding<WhisperUpdater>
    implements Provider<WhisperUpdater> {
  private final FeedModule module;

  public WhisperUpdaterBinding(FeedModule module) {
    // The key is the bare type name with no qualifier; true marks the binding singleton, and the
    // module and method strings only describe it to the base class.
    super("sh.whisper.whipser.feed.usecase.WhisperUpdater", true, "sh.whisper.whipser.feed.module.FeedModule", "providesWhispersUpdaterFactory");
    this.module = module;
    setLibrary(true);
  }

  @Override public WhisperUpdater get() {
    return module.provideWhisperUpdater();
  }
}
