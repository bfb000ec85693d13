/*
 * Registers FeedSourceProviderModule with Dagger's runtime graph. It declares FeedSourceProvider
 * as an injection target, includes the feed and mine client modules, and binds one singleton
 * FeedSourceProvider under its class name.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.mine.module.MineClientModule;

/**
 * Module adapters are written in generated code and
 * injected with a module instance to be scraped for bindings.
 */
public final class FeedSourceProviderModule$$ModuleAdapter extends ModuleAdapter<FeedSourceProviderModule> {
  /**
   * Members injection lets the provider's fields be filled from this graph.
   */
  private static final String[] INJECTS = { "members/sh.whisper.whipser.feed.usecase.FeedSourceProvider" };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  /**
   * The two client modules are included so that both feed clients and mine clients are available
   * to the provider.
   */
  private static final Class<?>[] INCLUDES = { FeedClientModule.class, MineClientModule.class };

  public FeedSourceProviderModule$$ModuleAdapter() {
    // The flags are, in order: no overrides, a complete module, and a library module.
    super(FeedSourceProviderModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public void getBindings(BindingsGroup map, FeedSourceProviderModule module) {
    addBindings(map, module);
  }
  @Override
  public FeedSourceProviderModule newModule() {
    return createModule();
  }




  public FeedSourceProviderModule createModule() {
    return new FeedSourceProviderModule();
  }


  public void addBindings(BindingsGroup map, FeedSourceProviderModule module) {
    // The key is the unqualified class name, so it must stay the only FeedSourceProvider binding
    // in the graph.
    map.contributeProvidesBinding("sh.whisper.whipser.feed.usecase.FeedSourceProvider", new FeedSourceProviderBinding(module));
  }
}
