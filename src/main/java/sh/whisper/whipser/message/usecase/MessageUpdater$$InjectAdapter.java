package sh.whisper.whipser.message.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.message.client.MessageClient;
import sh.whisper.whipser.message.store.MessageStore;

/**
 * A {@code Binder} of {@code sh.whisper.whipser.message.usecase.MessageUpdater} with {@code
 * Provider<MessageUpdater>} and {@code MembersInjector<MessageUpdater>} support.
 */
public final class MessageUpdater$$InjectAdapter extends Binding<MessageUpdater> implements MembersInjector<MessageUpdater>, Provider<MessageUpdater> {
  private Binding<MessageStore> messageStoreBinding;
  private Binding<MessageClient> messageClientBinding;

  /**
   * Creates a new binder for {@code sh.whisper.whipser.message.usecase.MessageUpdater} instances.
   * The type and its members will be injected.
   */
  public MessageUpdater$$InjectAdapter() {
    // Both a provider key and a members key are registered, so this adapter can create and inject
    // instances.
    super("sh.whisper.whipser.message.usecase.MessageUpdater", "members/sh.whisper.whipser.message.usecase.MessageUpdater", false, MessageUpdater.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Keys are fully qualified class names and must match the field types exactly.
    messageStoreBinding = (Binding<MessageStore>) linker.requestBinding("sh.whisper.whipser.message.store.MessageStore", MessageUpdater.class, getClass().getClassLoader());
    messageClientBinding = (Binding<MessageClient>) linker.requestBinding("sh.whisper.whipser.message.client.MessageClient", MessageUpdater.class, getClass().getClassLoader());
  }

  /**
   * Used internally retrieve dependencies of a given binding
   * @param getBindings Bindings required to perform the injection needed by
   *          this binding
   * @param injectMembersBindings MembersInjector bindings required to inject
   *          the dependencies of the provided instance
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both bindings are field injections, so they go into the members set, not getBindings.
    injectMembersBindings.add(messageStoreBinding);
    injectMembersBindings.add(messageClientBinding);
  }

  /**
   * Returns a fully injected instance of {@code sh.whisper.whipser.message.usecase.MessageUpdater}.
   */
  @Override public MessageUpdater get() {
    // The constructor already calls WApplication.inject, and injectMembers then assigns the fields
    // again from the bindings.
    MessageUpdater result = new MessageUpdater();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance, not including injectable
   * fields in superclasses.
   */
  @Override public void injectMembers(MessageUpdater object) {
    // attach must have run first, or these bindings are still null.
    object.messageStore = messageStoreBinding.get();
    object.messageClient = messageClientBinding.get();
  }
}
