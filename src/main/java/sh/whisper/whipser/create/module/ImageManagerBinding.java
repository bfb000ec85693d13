/*
 * Dagger provides-binding that hands out ImageManager by calling provideImageManager on the
 * CreateModule instance it was built with.
 */
package sh.whisper.whipser.create.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.create.usecase.ImageManager;

/**
 * A binding to create sh.whisper.whipser.create.usecase.ImageManager instances for the {@link CreateModule} module.
 */
public final class ImageManagerBinding extends ProvidesBinding<ImageManager>
    implements Provider<ImageManager> {
  private final CreateModule module;

  public ImageManagerBinding(CreateModule module) {
    // true marks the binding singleton, matching @Singleton on the provider method;
    // setLibrary(false) matches CreateModule not being declared a library module.
    super("sh.whisper.whipser.create.usecase.ImageManager", true, "sh.whisper.whipser.create.module.CreateModule", "provideImageManager");
    this.module = module;
    setLibrary(false);
  }

  @Override
  public ImageManager get() {
    return module.provideImageManager();
  }
}
