/*
 * Tells Dagger how to construct ImageModule and contributes its single provider,
 * provideImageProcessor, through ImageServiceBinding.
 */
package sh.whisper.whipser.common.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class ImageModule$$ModuleAdapter extends ModuleAdapter<ImageModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  @Override public ImageModule newModule() {
    return new ImageModule();
  }

  @Override public void getBindings(BindingsGroup map, ImageModule module) {
    map.contributeProvidesBinding("sh.whisper.whipser.common.service.image.ImageService", new ImageServiceBinding(module));
  }

  public ImageModule$$ModuleAdapter() {
    // complete true means this module's dependencies must all resolve within it; library true
    // means bindings that nothing uses are not reported.
    super(ImageModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }
}
