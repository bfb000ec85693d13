/*
 * Fills UserLocator's store and client fields from the graph: attach looks up both bindings by
 * key, getDependencies reports them, and get or injectMembers assigns them. attach must run before
 * injectMembers, because the binding fields start out null.
 */
package sh.whisper.whipser.user.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.user.client.UserClient;

import unnamed.UserStore;

/**
 * A binding for members injection.
 */
public final class UserLocator$$InjectAdapter extends Binding<UserLocator>
    implements Provider<UserLocator>, MembersInjector<UserLocator> {
  private Binding<UserStore> storeBinding;
  private Binding<UserClient> clientBinding;

  public UserLocator$$InjectAdapter() {
    // The first key serves get() and the members/ key serves injectMembers; false means not a
    // singleton.
    super("sh.whisper.whipser.user.usecase.UserLocator",
          "members/sh.whisper.whipser.user.usecase.UserLocator",
          false,
          UserLocator.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    storeBinding = (Binding<UserStore>) linker.requestBinding("unnamed.UserStore",
        UserLocator.class, getClass().getClassLoader());
    clientBinding = (Binding<UserClient>) linker.requestBinding("sh.whisper.whipser.user.client.UserClient",
        UserLocator.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Both go into the members set and not the first one, because fields receive them rather than
    // constructor arguments.
    injectMembersBindings.add(storeBinding);
    injectMembersBindings.add(clientBinding);
  }

  @Override public UserLocator get() {
    // The constructor itself calls WApplication.inject before injectMembers runs here.
    UserLocator result = new UserLocator();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(UserLocator object) {
    object.store = storeBinding.get();
    object.client = clientBinding.get();
  }
}
