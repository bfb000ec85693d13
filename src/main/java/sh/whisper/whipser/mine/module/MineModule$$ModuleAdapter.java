package sh.whisper.whipser.mine.module;

import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.feed.module.FeedSourceProviderModule;

/**
 * Module adapter for {@link MineModule}: exposes its injectable types and
 * included modules to the object graph.
 */
public final class MineModule$$ModuleAdapter extends ModuleAdapter<MineModule> {
  private static final String[] INJECTS = { "members/sh.whisper.whipser.mine.fragment.MineFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { MineClientModule.class, FeedSourceProviderModule.class, };

  public MineModule$$ModuleAdapter() {
    // The final false marks this module as not a library, so unused bindings in it are reported at
    // validation.
    super(MineModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override
  public MineModule newModule() {
    return new MineModule();
  }
}
