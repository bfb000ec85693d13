/*
 * Dagger binding that constructs ConversationUpdater instances and fills their message client and
 * message store fields. The two bindings are requested from the linker in attach, reported as
 * member-injection dependencies, and read in injectMembers, so attach must come before get or
 * injectMembers.
 */
package sh.whisper.whipser.message.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.message.client.MessageClient;
import sh.whisper.whipser.message.store.MessageStore;

public final class ConversationUpdater$$InjectAdapter extends Binding<ConversationUpdater>
    implements Provider<ConversationUpdater>, MembersInjector<ConversationUpdater> {
  private Binding<MessageClient> messageClient;
  private Binding<MessageStore> messageStore;

  public ConversationUpdater$$InjectAdapter() {
    // The provide key is the class name, the members key adds the members/ prefix, and false makes
    // the binding non-singleton, so each get call constructs a new updater.
    super("sh.whisper.whipser.message.usecase.ConversationUpdater", "members/sh.whisper.whipser.message.usecase.ConversationUpdater", false, ConversationUpdater.class);
  }

  @Override
  public void attach(Linker linker) {
    messageClient = (Binding<MessageClient>) linker.requestBinding("sh.whisper.whipser.message.client.MessageClient", ConversationUpdater.class, getClass().getClassLoader());
    messageStore = (Binding<MessageStore>) linker.requestBinding("sh.whisper.whipser.message.store.MessageStore", ConversationUpdater.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(messageClient);
    injectMembersBindings.add(messageStore);
  }

  @Override
  public ConversationUpdater get() {
    ConversationUpdater result = new ConversationUpdater();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ConversationUpdater object) {
    object.messageClient = messageClient.get();
    object.messageStore = messageStore.get();
  }

}
