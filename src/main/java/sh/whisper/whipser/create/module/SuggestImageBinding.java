/*
 * Dagger provides-binding that hands out SuggestImage by calling provideSuggestImage on the
 * CreateModule instance it was built with.
 */
package sh.whisper.whipser.create.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.create.usecase.SuggestImage;

/**
 * A binding to create sh.whisper.whipser.create.usecase.SuggestImage instances for the {@link CreateModule} module.
 */
public final class SuggestImageBinding extends ProvidesBinding<SuggestImage>
    implements Provider<SuggestImage> {
  private final CreateModule module;

  public SuggestImageBinding(CreateModule module) {
    // true marks the binding singleton, matching @Singleton on the provider method;
    // setLibrary(false) matches CreateModule not being declared a library module.
    super("sh.whisper.whipser.create.usecase.SuggestImage", true, "sh.whisper.whipser.create.module.CreateModule", "provideSuggestImage");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public SuggestImage get() {
    return module.provideSuggestImage();
  }
}
