/*
 * Gives Dagger a singleton Provider backed by ImageModule.provideImageProcessor, registered under
 * the key string passed to super.
 */
package sh.whisper.whipser.common.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import unnamed.CacheHolder;

public final class ImageServiceBinding extends ProvidesBinding<CacheHolder> implements Provider<CacheHolder> {
  private final ImageModule module;

  public ImageServiceBinding(ImageModule module) {
    super("sh.whisper.whipser.common.service.image.ImageService", true, "sh.whisper.whipser.common.module.ImageModule", "provideImageProcessor");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public CacheHolder get() {
    // Each call builds a new CacheHolder; reuse comes from the singleton flag.
    return module.provideImageProcessor();
  }
}
