/*
 * Dagger binding that both constructs ConversationLocator instances and injects their store and
 * client fields. attach looks up the two dependency bindings through the linker, getDependencies
 * reports them as member-injection needs, and get builds a locator with its no-argument
 * constructor and then injects it.
 */
package sh.whisper.whipser.message.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.message.client.MessageClient;
import sh.whisper.whipser.message.store.MessageStore;

public final class ConversationLocator$$InjectAdapter extends Binding<ConversationLocator>
    implements Provider<ConversationLocator>, MembersInjector<ConversationLocator> {
  private Binding<MessageStore> store;
  private Binding<MessageClient> client;

  public ConversationLocator$$InjectAdapter() {
    // The class name serves as the provide key, the members key carries the members/ prefix, and
    // false marks the binding as not a singleton.
    super("sh.whisper.whipser.message.usecase.ConversationLocator", "members/sh.whisper.whipser.message.usecase.ConversationLocator", false, ConversationLocator.class);
  }

  @Override
  public void attach(Linker linker) {
    store = (Binding<MessageStore>) linker.requestBinding("sh.whisper.whipser.message.store.MessageStore", ConversationLocator.class, getClass().getClassLoader());
    client = (Binding<MessageClient>) linker.requestBinding("sh.whisper.whipser.message.client.MessageClient", ConversationLocator.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(store);
    injectMembersBindings.add(client);
  }

  @Override
  public ConversationLocator get() {
    ConversationLocator result = new ConversationLocator();
    // Relies on attach having run, since both bindings are null before it.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ConversationLocator object) {
    object.store = store.get();
    object.client = client.get();
  }

}
