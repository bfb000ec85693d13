/*
 * Maps the key string passed to super onto TextRenderModule.providesTextRender, giving Dagger a
 * singleton provider of TextRenderer.
 */
package sh.whisper.whipser.common.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import unnamed.TextRenderer;

public final class TextRenderBinding extends ProvidesBinding<TextRenderer> implements Provider<TextRenderer> {
  private final TextRenderModule module;

  public TextRenderBinding(TextRenderModule module) {
    super("sh.whisper.whipser.common.text.render.TextRender", true, "sh.whisper.whipser.common.module.TextRenderModule", "providesTextRender");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public TextRenderer get() {
    // The renderer it returns shares the module's static executor and image cache.
    return module.providesTextRender();
  }
}
