package sh.whisper.whipser.mine.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.mine.client.MyWhispersFeedClient;

/**
 * Singleton binding for the {@link MyWhispersFeedClient} provider method of {@link MineClientModule}.
 */
public final class MyWhispersFeedClientBinding extends ProvidesBinding<MyWhispersFeedClient> implements Provider<MyWhispersFeedClient> {
  private final MineClientModule module;

  public MyWhispersFeedClientBinding(MineClientModule module) {
    // The true flag makes this binding a singleton; the method name must match
    // providesMyWhispersClient for error messages to point to it.
    super("sh.whisper.whipser.mine.client.MyWhispersFeedClient", true, "sh.whisper.whipser.mine.module.MineClientModule", "providesMyWhispersClient");
    this.module = module;
    // Matches the library flag on MineClientModule so an unused binding is not an error.
    setLibrary(true);
  }

  /**
    * Used internally to obtain instances for this binding/provider.
    * There are no dependencies to provide.
    */
  @Override
  public MyWhispersFeedClient get() {
    // No dependencies are needed; the module method builds the client directly.
    return provideWhispersClient();
  }

  public MyWhispersFeedClient provideWhispersClient() {
    return module.providesMyWhispersClient();
  }
}
