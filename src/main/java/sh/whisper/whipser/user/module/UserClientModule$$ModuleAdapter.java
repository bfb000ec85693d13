/*
 * Describes UserClientModule to the graph: the members-injection key it declares, the included
 * HttpClientModule, and how to create the module and register its single UserClient binding.
 */
package sh.whisper.whipser.user.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

import sh.whisper.whipser.common.module.HttpClientModule;

/**
 * A manifest of {@code @Provides} methods for UserClientModule.
 */
public final class UserClientModule$$ModuleAdapter extends ModuleAdapter<UserClientModule> {
  private static final String[] INJECTS = { "members/sh.whisper.whipser.user.client.UserClient", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {
    HttpClientModule.class,
  };

  public UserClientModule$$ModuleAdapter() {
    // The arguments after the includes mark the module as complete and as a library, matching its
    // annotation; the false before them means it overrides no bindings.
    super(UserClientModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }

  @Override public UserClientModule newModule() {
    return new UserClientModule();
  }

  @Override public void getBindings(BindingsGroup map, UserClientModule module) {
    map.contributeProvidesBinding("sh.whisper.whipser.user.client.UserClient", new UserClientBinding(module));
  }
}
