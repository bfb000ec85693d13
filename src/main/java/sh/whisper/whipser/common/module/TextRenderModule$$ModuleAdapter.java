/*
 * Lets Dagger build TextRenderModule, register its image cache and text renderer providers, and
 * members-inject WhisperTextView.
 */
package sh.whisper.whipser.common.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class TextRenderModule$$ModuleAdapter extends ModuleAdapter<TextRenderModule> {
  /**
   * Only WhisperTextView is listed, so it is the one class this module may inject fields into.
   */
  private static final String[] INJECTS = { "members/sh.whisper.whipser.common.widget.WhisperTextView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  @Override public TextRenderModule newModule() {
    return new TextRenderModule();
  }

  @Override public void getBindings(BindingsGroup map, TextRenderModule module) {
    map.contributeProvidesBinding("sh.whisper.whipser.common.text.render.TextRender$ImageCache", new ImageCacheBinding(module));
    // Both bindings come from the same module instance, whose image cache is a static field that
    // both of them share.
    map.contributeProvidesBinding("sh.whisper.whipser.common.text.render.TextRender", new TextRenderBinding(module));
  }

  public TextRenderModule$$ModuleAdapter() {
    super(TextRenderModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }
}
