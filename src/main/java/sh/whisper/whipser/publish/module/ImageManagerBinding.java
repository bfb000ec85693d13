/*
 * Dagger provider binding for ImageManager that delegates to PublishModule.imageManager. It is
 * registered by PublishModule$$ModuleAdapter under the matching key.
 */
package sh.whisper.whipser.publish.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.publish.usecase.ImageManager;

public final class ImageManagerBinding extends ProvidesBinding<ImageManager> implements Provider<ImageManager> {
  private final PublishModule module;

  public ImageManagerBinding(PublishModule module) {
    super("sh.whisper.whipser.publish.usecase.ImageManager", true, "sh.whisper.whipser.publish.module.PublishModule", "imageManager");
    this.module = module;
    // This is false to mirror PublishModule not being a library module, unlike the PublisherModule
    // and PublishLib bindings.
    setLibrary(false);
  }

  @Override
  public ImageManager get() {
    return module.imageManager();
  }
}
