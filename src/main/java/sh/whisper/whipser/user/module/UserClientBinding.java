/*
 * Provides UserClient to the graph by calling providesClient on the UserClientModule instance
 * given at construction.
 */
package sh.whisper.whipser.user.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.user.client.UserClient;

/**
 * A binding for {@code @Provides} methods.
 */
public final class UserClientBinding extends ProvidesBinding<UserClient>
    implements Provider<UserClient> {
  private final UserClientModule module;

  public UserClientBinding(UserClientModule module) {
    // The arguments are the key, the singleton flag for @Singleton, and then the declaring module
    // and method; setLibrary mirrors the module's library = true.
    super("sh.whisper.whipser.user.client.UserClient",
          true,
          "sh.whisper.whipser.user.module.UserClientModule",
          "providesClient");
    this.module = module;
    setLibrary(true);
  }

  @Override public UserClient get() {
    return module.providesClient();
  }
}
