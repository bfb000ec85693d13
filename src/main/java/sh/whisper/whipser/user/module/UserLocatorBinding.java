/*
 * Provides UserLocator to the graph by calling providesUserLocator on the UserModule passed in;
 * UserModule's adapter registers it under the UserLocator key.
 */
package sh.whisper.whipser.user.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import sh.whisper.whipser.user.usecase.UserLocator;

/**
 * A binding for {@code @Provides} methods.
 */
public final class UserLocatorBinding extends ProvidesBinding<UserLocator>
    implements Provider<UserLocator> {
  private final UserModule module;

  public UserLocatorBinding(UserModule module) {
    super("sh.whisper.whipser.user.usecase.UserLocator",
          true,
          "sh.whisper.whipser.user.module.UserModule",
          "providesUserLocator");
    this.module = module;
    // This is false here, unlike the UserClient binding, because UserModule is not declared as a
    // library.
    setLibrary(false);
  }

  @Override public UserLocator get() {
    return module.providesUserLocator();
  }
}
