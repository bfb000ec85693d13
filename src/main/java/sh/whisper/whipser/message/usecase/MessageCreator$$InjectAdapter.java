package sh.whisper.whipser.message.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.message.client.MessageClient;
import sh.whisper.whipser.message.store.MessageStore;

/**
 * A {@code Binder} of {@code sh.whisper.whipser.message.usecase.MessageCreator} with {@code
 * MembersInjector<MessageCreator>} support but without constructor support.
 */
public final class MessageCreator$$InjectAdapter extends Binding<MessageCreator> implements MembersInjector<MessageCreator> {
  private Binding<MessageClient> messageClientBinding;
  private Binding<MessageStore> messageStoreBinding;
  private Binding<DraftService> draftServiceBinding;

  public MessageCreator$$InjectAdapter() {
    // A null provider key means this adapter can only inject members, not construct
    // MessageCreator.
    super(null, "members/sh.whisper.whipser.message.usecase.MessageCreator", false, MessageCreator.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // Keys must match the fully qualified type names of the injected fields, or linking fails.
    messageClientBinding = (Binding<MessageClient>) linker.requestBinding("sh.whisper.whipser.message.client.MessageClient", MessageCreator.class, getClass().getClassLoader());
    messageStoreBinding = (Binding<MessageStore>) linker.requestBinding("sh.whisper.whipser.message.store.MessageStore", MessageCreator.class, getClass().getClassLoader());
    draftServiceBinding = (Binding<DraftService>) linker.requestBinding("sh.whisper.whipser.message.usecase.DraftService", MessageCreator.class, getClass().getClassLoader());
  }

  /**
   * Used internally retrieve dependencies of a given binding
   * @param getBindings Bindings required to perform the injection needed by
   *          this binding
   * @param injectMembersBindings MembersInjector bindings required to inject
   *          the dependencies of the provided instance
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go into the members-injection set because they are field injections, not
    // constructor arguments.
    injectMembersBindings.add(messageClientBinding);
    injectMembersBindings.add(messageStoreBinding);
    injectMembersBindings.add(draftServiceBinding);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance, not including injectable
   * fields in superclasses.
   */
  @Override public void injectMembers(MessageCreator object) {
    // Each call to get takes a value from the linked binding, so attach must run before this.
    object.messageClient = messageClientBinding.get();
    object.messageStore = messageStoreBinding.get();
    object.draftService = draftServiceBinding.get();
  }
}
