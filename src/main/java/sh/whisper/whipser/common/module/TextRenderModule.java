/*
 * Supplies a TextRenderer and its BitmapCache to WhisperTextView. Both draw on static state, so
 * every renderer built here shares one background thread and one cache.
 */
package sh.whisper.whipser.common.module;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

import sh.whisper.whipser.common.widget.WhisperTextView;

import unnamed.BitmapCache;
import unnamed.TextRenderer;

@Module(
      library = true,
      injects = {WhisperTextView.class}
)
public class TextRenderModule {

  public static ExecutorService executor = Executors.newSingleThreadExecutor();
  // A NullImageCache, so the cache handed out stores nothing and every lookup misses.
  private final static BitmapCache imageCache = new NullImageCache();

  @Singleton
  @Provides
  public BitmapCache providesImageCache() {
    return imageCache;
  }

  @Singleton
  @Provides
  public TextRenderer providesTextRender() {
    return new TextRenderer(executor, imageCache);
  }
}
