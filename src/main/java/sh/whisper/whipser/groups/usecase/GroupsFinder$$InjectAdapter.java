/*
 * Lets Dagger create and fill a GroupsFinder. attach looks up bindings for the two clients,
 * getDependencies lists them as members-injection dependencies, and get builds the finder with its
 * no-argument constructor and then sets both client fields. attach has to run first, because get
 * and injectMembers read the bindings it sets.
 */
package sh.whisper.whipser.groups.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.groups.client.GroupsClient;
import sh.whisper.whipser.groups.client.UserGroupsClient;

public final class GroupsFinder$$InjectAdapter extends Binding<GroupsFinder> implements MembersInjector<GroupsFinder>, Provider<GroupsFinder> {
  private Binding<UserGroupsClient> userGroupsClientBinding;
  private Binding<GroupsClient> groupsClientBinding;

  public GroupsFinder$$InjectAdapter() {
    // false marks the binding as not a singleton, so each get() yields a new finder; the
    // "members/" key names its field-injection binding.
    super("sh.whisper.whipser.groups.usecase.GroupsFinder", "members/sh.whisper.whipser.groups.usecase.GroupsFinder", false, GroupsFinder.class);
  }

  @Override
  public void attach(Linker linker) {
    // Both keys are plain class names with no qualifier, so they match the unqualified client
    // bindings.
    userGroupsClientBinding = (Binding<UserGroupsClient>) linker.requestBinding("sh.whisper.whipser.groups.client.UserGroupsClient", GroupsFinder.class, getClass().getClassLoader());
    groupsClientBinding = (Binding<GroupsClient>) linker.requestBinding("sh.whisper.whipser.groups.client.GroupsClient", GroupsFinder.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userGroupsClientBinding);
    injectMembersBindings.add(groupsClientBinding);
  }

  @Override
  public GroupsFinder get() {
    GroupsFinder result = new GroupsFinder();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GroupsFinder object) {
    // These writes reach package-private fields of GroupsFinder, which works because both classes
    // share a package.
    object.userGroupsClient = userGroupsClientBinding.get();
    object.groupsClient = groupsClientBinding.get();
  }

}
