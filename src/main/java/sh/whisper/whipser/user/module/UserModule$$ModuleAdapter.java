/*
 * Describes UserModule to the graph and registers its two provider bindings, UserStore and
 * UserLocator, each backed by the module instance that newModule creates.
 */
package sh.whisper.whipser.user.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@code @Provides} methods for UserModule.
 */
public final class UserModule$$ModuleAdapter extends ModuleAdapter<UserModule> {
  private static final String[] INJECTS = { "members/sh.whisper.whipser.user.usecase.UserLocator", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {
    UserClientModule.class,
  };

  public UserModule$$ModuleAdapter() {
    // Complete and not overriding, but unlike UserClientModule not a library.
    super(UserModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public UserModule newModule() {
    return new UserModule();
  }

  @Override public void getBindings(BindingsGroup map, UserModule module) {
    // These keys must equal the strings that UserLocator's members-injection adapter requests, or
    // its fields cannot be linked.
    map.contributeProvidesBinding("unnamed.UserStore", new UserStoreBinding(module));
    map.contributeProvidesBinding("sh.whisper.whipser.user.usecase.UserLocator", new UserLocatorBinding(module));
  }
}
