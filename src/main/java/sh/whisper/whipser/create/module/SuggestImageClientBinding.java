/*
 * Dagger provides-binding that hands out SuggestImageClient by calling provideClient on the
 * SuggestImageClientModule instance it was built with.
 */
package sh.whisper.whipser.create.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.create.client.SuggestImageClient;

/**
 * A binding to create sh.whisper.whipser.create.client.SuggestImageClient instances for the {@link SuggestImageClientModule} module.
 */
public final class SuggestImageClientBinding extends ProvidesBinding<SuggestImageClient>
    implements Provider<SuggestImageClient> {
  private final SuggestImageClientModule module;

  public SuggestImageClientBinding(SuggestImageClientModule module) {
    // true marks the binding singleton, matching @Singleton on provideClient; setLibrary(true)
    // carries over library = true from SuggestImageClientModule's @Module annotation.
    super("sh.whisper.whipser.create.client.SuggestImageClient", true, "sh.whisper.whipser.create.module.SuggestImageClientModule", "provideClient");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public SuggestImageClient get() {
    return module.provideClient();
  }
}
