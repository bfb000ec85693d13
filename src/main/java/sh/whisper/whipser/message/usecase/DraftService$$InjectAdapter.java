/*
 * Dagger binding that constructs DraftService instances and injects their single message store
 * field. attach obtains the store binding from the linker, getDependencies reports it for member
 * injection, and get creates a service with the no-argument constructor before injecting it.
 */
package sh.whisper.whipser.message.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.message.store.MessageStore;

public final class DraftService$$InjectAdapter extends Binding<DraftService>
    implements Provider<DraftService>, MembersInjector<DraftService> {
  private Binding<MessageStore> messageStore;

  public DraftService$$InjectAdapter() {
    // false marks the binding as not a singleton.
    super("sh.whisper.whipser.message.usecase.DraftService", "members/sh.whisper.whipser.message.usecase.DraftService", false, DraftService.class);
  }

  @Override
  public void attach(Linker linker) {
    messageStore = (Binding<MessageStore>) linker.requestBinding("sh.whisper.whipser.message.store.MessageStore", DraftService.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(messageStore);
  }

  @Override
  public DraftService get() {
    DraftService result = new DraftService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DraftService object) {
    // Valid only after attach, which sets the messageStore binding.
    object.messageStore = messageStore.get();
  }

}
