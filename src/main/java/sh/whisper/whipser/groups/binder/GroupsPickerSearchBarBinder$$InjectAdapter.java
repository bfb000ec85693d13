/*
 * Fills the injected fields of a GroupsPickerSearchBarBinder for Dagger. attach looks up bindings
 * for WhisperClient and for SearchBarBinder's members, and getDependencies reports both as
 * members-injection dependencies. injectMembers sets whisperClient and then lets the supertype
 * binding inject the inherited members. attach must run before injectMembers, which reads both
 * bindings.
 */
package sh.whisper.whipser.groups.binder;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.feed.client.WhisperClient;

public final class GroupsPickerSearchBarBinder$$InjectAdapter extends Binding<GroupsPickerSearchBarBinder> implements MembersInjector<GroupsPickerSearchBarBinder> {
  private Binding<WhisperClient> whisperClient;
  private Binding<SearchBarBinder> supertype;

  public GroupsPickerSearchBarBinder$$InjectAdapter() {
    // The provide key is null, so this binding only injects members into instances built elsewhere
    // and never constructs one.
    super(null, "members/sh.whisper.whipser.groups.binder.GroupsPickerSearchBarBinder", NOT_SINGLETON, GroupsPickerSearchBarBinder.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    whisperClient = (Binding<WhisperClient>) linker.requestBinding("sh.whisper.whipser.feed.client.WhisperClient", GroupsPickerSearchBarBinder.class, getClass().getClassLoader());
    supertype = (Binding<SearchBarBinder>) linker.requestBinding("members/sh.whisper.whipser.groups.binder.SearchBarBinder", GroupsPickerSearchBarBinder.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(whisperClient);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(GroupsPickerSearchBarBinder object) {
    object.whisperClient = whisperClient.get();
    supertype.injectMembers(object);
  }

}
