/*
 * Describes PublishLib to Dagger at runtime. It has no injects, static injections or includes, and
 * contributes one binding: PublishStore, keyed by its fully qualified class name and served
 * through PublishStoreBinding.
 */
package sh.whisper.whipser.publish.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class PublishLib$$ModuleAdapter extends ModuleAdapter<PublishLib> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };

  public PublishLib$$ModuleAdapter() {
    // The false marks it as not overriding other bindings. The two trailing true values mark it
    // complete and a library, matching @Module(library = true).
    super(PublishLib.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public PublishLib newModule() {
    return new PublishLib();
  }

  @Override
  public void getBindings(BindingsGroup map, PublishLib module) {
    map.contributeProvidesBinding("sh.whisper.whipser.publish.store.PublishStore", new PublishStoreBinding(module));
  }
}
