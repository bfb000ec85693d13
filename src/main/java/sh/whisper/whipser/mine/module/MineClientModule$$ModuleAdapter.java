/*
 * Registers MineClientModule with Dagger's object graph: it lists the types that can be injected,
 * the module it includes, and one singleton provider binding for each feed client. The binding
 * classes pass get() straight to the module's provider methods.
 */
package sh.whisper.whipser.mine.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.common.module.HttpClientModule;

/**
 * Module adapter for {@link MineClientModule}: exposes its injectable types and
 * included modules to the object graph and registers its provider bindings.
 */
public final class MineClientModule$$ModuleAdapter extends ModuleAdapter<MineClientModule> {
  /**
   * The members/ prefix marks members-injection keys for the two clients.
   */
  private static final String[] INJECTS = { "members/sh.whisper.whipser.mine.client.MyHeartsFeedClient", "members/sh.whisper.whipser.mine.client.MyWhispersFeedClient", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = { HttpClientModule.class, };

  public MineClientModule$$ModuleAdapter() {
    // Arguments are in Dagger 1 order: no override, the includes, complete, and library, matching
    // the flags on MineClientModule's annotation.
    super(MineClientModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override
  public MineClientModule newModule() {
    return new MineClientModule();
  }

  @Override
  public void getBindings(BindingsGroup map, MineClientModule module) {
    // The keys are plain class names with no members/ prefix, so the clients are injected through
    // these bindings rather than through member injection.
    map.contributeProvidesBinding("sh.whisper.whipser.mine.client.MyHeartsFeedClient", new MyHeartsFeedClientBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.mine.client.MyWhispersFeedClient", new MyWhispersFeedClientBinding(module));
  }
}
