/*
 * Lets Dagger create and fill a UserGroupsUpdater. attach looks up bindings for the client and the
 * store, getDependencies lists both as members-injection dependencies, and get builds the updater
 * and then sets its client and store fields. attach has to run before get or injectMembers,
 * because both read the bindings it assigns.
 */
package sh.whisper.whipser.groups.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.groups.client.UserGroupsClient;
import sh.whisper.whipser.groups.store.UserGroupsStore;

public final class UserGroupsUpdater$$InjectAdapter extends Binding<UserGroupsUpdater> implements MembersInjector<UserGroupsUpdater>, Provider<UserGroupsUpdater> {
  private Binding<UserGroupsClient> clientBinding;
  private Binding<UserGroupsStore> storeBinding;

  public UserGroupsUpdater$$InjectAdapter() {
    // false marks the binding as not a singleton, so each get() builds a new updater; the
    // "members/" key names its field-injection binding.
    super("sh.whisper.whipser.groups.usecase.UserGroupsUpdater", "members/sh.whisper.whipser.groups.usecase.UserGroupsUpdater", false, UserGroupsUpdater.class);
  }

  @Override
  public void attach(Linker linker) {
    clientBinding = (Binding<UserGroupsClient>) linker.requestBinding("sh.whisper.whipser.groups.client.UserGroupsClient", UserGroupsUpdater.class, getClass().getClassLoader());
    // Both keys are unqualified class names, matching the plain bindings for UserGroupsClient and
    // UserGroupsStore.
    storeBinding = (Binding<UserGroupsStore>) linker.requestBinding("sh.whisper.whipser.groups.store.UserGroupsStore", UserGroupsUpdater.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(clientBinding);
    injectMembersBindings.add(storeBinding);
  }

  @Override
  public UserGroupsUpdater get() {
    UserGroupsUpdater result = new UserGroupsUpdater();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserGroupsUpdater object) {
    object.client = clientBinding.get();
    object.store = storeBinding.get();
  }

}
