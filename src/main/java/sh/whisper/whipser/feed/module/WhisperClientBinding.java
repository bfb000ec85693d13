/*
 * Exposes WhisperClient to the dependency graph by calling provideWhisperClient on the
 * FeedClientModule given at construction.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.feed.client.WhisperClient;

public final class WhisperClientBinding extends ProvidesBinding<WhisperClient>
    implements Provider<WhisperClient> {
  private final FeedClientModule module;

  public WhisperClientBinding(FeedClientModule module) {
    // Any unqualified WhisperClient injection point resolves to this key; true marks the binding
    // singleton, and setLibrary(true) below marks it a library binding.
    super("sh.whisper.whipser.feed.client.WhisperClient", true, "sh.whisper.whipser.feed.module.FeedClientModule", "providesWhisperClient");
    this.module = module;
    setLibrary(true);
  }

  @Override public WhisperClient get() {
    return module.provideWhisperClient();
  }
}
