/*
 * Registers FlagModule with the dependency graph. It builds the module on demand and adds two
 * bindings, FlagStore and FlagWhisper, each keyed by its full type name.
 */
package sh.whisper.whipser.feed.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class FlagModule$$ModuleAdapter extends ModuleAdapter<FlagModule> {
  private static final String[] INJECTS = { };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public FlagModule$$ModuleAdapter() {
    // The module has no entry points, static injections or includes and overrides nothing; the two
    // trues mark it complete and library.
    super(FlagModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public FlagModule newModule() {
    return new FlagModule();
  }

  @Override public void getBindings(BindingsGroup map, FlagModule module) {
    // Both bindings take the same module instance, so both provider methods run on one FlagModule.
    map.contributeProvidesBinding("sh.whisper.whipser.feed.store.FlagStore", new FlagStoreBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.feed.usecase.FlagWhisper", new FlagWhisperBinding(module));
  }
}
