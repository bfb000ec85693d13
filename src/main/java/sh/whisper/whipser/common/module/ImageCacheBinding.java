/*
 * Gives Dagger a Provider for the BitmapCache from TextRenderModule.providesImageCache, under the
 * key string passed to super.
 */
package sh.whisper.whipser.common.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import unnamed.BitmapCache;

public final class ImageCacheBinding extends ProvidesBinding<BitmapCache> implements Provider<BitmapCache> {
  private final TextRenderModule module;

  public ImageCacheBinding(TextRenderModule module) {
    // The true flag makes Dagger reuse the first result, and setLibrary(true) keeps it from being
    // reported if nothing injects it.
    super("sh.whisper.whipser.common.text.render.TextRender$ImageCache", true, "sh.whisper.whipser.common.module.TextRenderModule", "providesImageCache");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public BitmapCache get() {
    return module.providesImageCache();
  }
}
