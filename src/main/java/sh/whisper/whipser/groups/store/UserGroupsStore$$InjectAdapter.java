/*
 * Lets Dagger build and fill a UserGroupsStore. attach looks up the Storage binding,
 * getDependencies reports it for members injection, and get creates the store and then sets its
 * storage field. attach must run before get or injectMembers, because both read storageBinding.
 */
package sh.whisper.whipser.groups.store;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.common.service.storage.Storage;

public final class UserGroupsStore$$InjectAdapter extends Binding<UserGroupsStore> implements MembersInjector<UserGroupsStore>, Provider<UserGroupsStore> {
  private Binding<Storage> storageBinding;

  public UserGroupsStore$$InjectAdapter() {
    // The "members/" key names the field-injection binding, and false marks the binding as not a
    // singleton, so each get() makes a new store.
    super("sh.whisper.whipser.groups.store.UserGroupsStore", "members/sh.whisper.whipser.groups.store.UserGroupsStore", false, UserGroupsStore.class);
  }

  @Override
  public void attach(Linker linker) {
    // The key carries the Named qualifier, so only the Storage bound as "databaseStorage" can
    // satisfy it.
    storageBinding = (Binding<Storage>) linker.requestBinding("@javax.inject.Named(\"databaseStorage\")/sh.whisper.whipser.common.service.storage.Storage", UserGroupsStore.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(storageBinding);
  }

  @Override
  public UserGroupsStore get() {
    UserGroupsStore result = new UserGroupsStore();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UserGroupsStore object) {
    object.storage = storageBinding.get();
  }

}
