/*
 * Describes FeedStoreModule to the dependency graph. It creates the module when the graph needs
 * one and adds the module's single WhispersStore binding under that type's key.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class FeedStoreModule$$ModuleAdapter extends ModuleAdapter<FeedStoreModule> {
  private static final String[] INJECTS = { };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public FeedStoreModule$$ModuleAdapter() {
    // The empty arrays mean no entry points, no static injections and no included modules; false
    // means the module overrides nothing, and the two trues mark it complete and library.
    super(FeedStoreModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public FeedStoreModule newModule() {
    return new FeedStoreModule();
  }

  @Override public void getBindings(BindingsGroup map, FeedStoreModule module) {
    // This is the same key string that WhispersStoreBinding passes to its base class.
    map.contributeProvidesBinding("sh.whisper.whipser.feed.store.WhispersStore", new WhispersStoreBinding(module));
  }
}
