/*
 * Provides UserStore to the graph by calling providesStore on the UserModule given at
 * construction.
 */
package sh.whisper.whipser.user.module;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import unnamed.UserStore;

/**
 * A binding for {@code @Provides} methods.
 */
public final class UserStoreBinding extends ProvidesBinding<UserStore>
    implements Provider<UserStore> {
  private final UserModule module;

  public UserStoreBinding(UserModule module) {
    // This key must match the string that UserLocator's members-injection adapter requests for its
    // store field.
    super("unnamed.UserStore",
          true,
          "sh.whisper.whipser.user.module.UserModule",
          "providesStore");
    this.module = module;
    setLibrary(false);
  }

  @Override public UserStore get() {
    return module.providesStore();
  }
}
