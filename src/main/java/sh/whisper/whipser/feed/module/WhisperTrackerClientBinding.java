/*
 * Makes WhisperTrackerClient available in the dependency graph and builds it through
 * provideWhisperTrackerClient on the FeedClientModule stored at construction.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.feed.client.WhisperTrackerClient;

public final class WhisperTrackerClientBinding extends ProvidesBinding<WhisperTrackerClient>
    implements Provider<WhisperTrackerClient> {
  private final FeedClientModule module;

  public WhisperTrackerClientBinding(FeedClientModule module) {
    // The unqualified key matches any plain WhisperTrackerClient request; true marks the binding
    // singleton, and setLibrary(true) marks it a library binding rather than a required one.
    super("sh.whisper.whipser.feed.client.WhisperTrackerClient", true, "sh.whisper.whipser.feed.module.FeedClientModule", "providesWhisperTrackerClient");
    this.module = module;
    setLibrary(true);
  }

  @Override public WhisperTrackerClient get() {
    return module.provideWhisperTrackerClient();
  }
}
