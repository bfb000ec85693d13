/*
 * Lets Dagger create and fill a UserGroupFinder. attach looks up bindings for the store and the
 * client, getDependencies lists both for members injection, and get builds the finder and then
 * sets its store and client fields. attach must run before get or injectMembers, since both read
 * the bindings it assigns.
 */
package sh.whisper.whipser.groups.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.groups.client.UserGroupsClient;
import sh.whisper.whipser.groups.store.UserGroupsStore;

public final class UserGroupFinder$$InjectAdapter extends Binding<UserGroupFinder> implements MembersInjector<UserGroupFinder>, Provider<UserGroupFinder> {
  private Binding<UserGroupsStore> storeBinding;
  private Binding<UserGroupsClient> clientBinding;

  public UserGroupFinder$$InjectAdapter() {
    // false marks the binding as not a singleton, so each get() returns a new finder with its own
    // fetched flag; the "members/" key names the field-injection binding.
    super("sh.whisper.whipser.groups.usecase.UserGroupFinder", "members/sh.whisper.whipser.groups.usecase.UserGroupFinder", false, UserGroupFinder.class);
  }

  @Override
  public void attach(Linker linker) {
    // The store binding resolves through UserGroupsStore's own adapter, which in turn needs the
    // "databaseStorage" Storage.
    storeBinding = (Binding<UserGroupsStore>) linker.requestBinding("sh.whisper.whipser.groups.store.UserGroupsStore", UserGroupFinder.class, getClass().getClassLoader());
    clientBinding = (Binding<UserGroupsClient>) linker.requestBinding("sh.whisper.whipser.groups.client.UserGroupsClient", UserGroupFinder.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(storeBinding);
    injectMembersBindings.add(clientBinding);
  }

  @Override
  public UserGroupFinder get() {
    UserGroupFinder result = new UserGroupFinder();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserGroupFinder object) {
    object.store = storeBinding.get();
    object.client = clientBinding.get();
  }

}
