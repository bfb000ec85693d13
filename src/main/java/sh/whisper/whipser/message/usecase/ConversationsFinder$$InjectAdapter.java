/*
 * Dagger binding that constructs ConversationsFinder instances and sets their message store and
 * message client fields. attach requests both bindings from the linker, getDependencies lists them
 * as member-injection needs, and injectMembers copies their values in; before attach those
 * bindings are null, so get and injectMembers must follow it.
 */
package sh.whisper.whipser.message.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.message.client.MessageClient;
import sh.whisper.whipser.message.store.MessageStore;

public final class ConversationsFinder$$InjectAdapter extends Binding<ConversationsFinder>
    implements Provider<ConversationsFinder>, MembersInjector<ConversationsFinder> {
  private Binding<MessageStore> messageStore;
  private Binding<MessageClient> messageClient;

  public ConversationsFinder$$InjectAdapter() {
    // The first argument is the provide key and the second the members key; false marks the
    // binding as not a singleton, so every get builds a new finder.
    super("sh.whisper.whipser.message.usecase.ConversationsFinder", "members/sh.whisper.whipser.message.usecase.ConversationsFinder", false, ConversationsFinder.class);
  }

  @Override
  public void attach(Linker linker) {
    messageStore = (Binding<MessageStore>) linker.requestBinding("sh.whisper.whipser.message.store.MessageStore", ConversationsFinder.class, getClass().getClassLoader());
    messageClient = (Binding<MessageClient>) linker.requestBinding("sh.whisper.whipser.message.client.MessageClient", ConversationsFinder.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(messageStore);
    injectMembersBindings.add(messageClient);
  }

  @Override
  public ConversationsFinder get() {
    ConversationsFinder result = new ConversationsFinder();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ConversationsFinder object) {
    object.messageStore = messageStore.get();
    object.messageClient = messageClient.get();
  }

}
