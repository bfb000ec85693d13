/*
 * Supplies FlagWhisper to the graph. Its get() calls FlagModule.provideFlagWhisper, and that
 * method returns a new FlagWhisper.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.feed.usecase.FlagWhisper;

public final class FlagWhisperBinding extends ProvidesBinding<FlagWhisper>
    implements Provider<FlagWhisper> {
  private final FlagModule module;

  public FlagWhisperBinding(FlagModule module) {
    // True marks the binding singleton, which agrees with the Singleton annotation on
    // provideFlagWhisper; the key has no qualifier.
    super("sh.whisper.whipser.feed.usecase.FlagWhisper", true, "sh.whisper.whipser.feed.module.FlagModule", "providesFlag");
    this.module = module;
    setLibrary(true);
  }

  @Override public FlagWhisper get() {
    return module.provideFlagWhisper();
  }
}
