package sh.whisper.whipser.message.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.message.store.MessageStore;

/**
 * A {@code Binder} of {@code sh.whisper.whipser.message.usecase.MessagesFinder} with {@code
 * Provider<MessagesFinder>} and {@code MembersInjector<MessagesFinder>} support.
 */
public final class MessagesFinder$$InjectAdapter extends Binding<MessagesFinder> implements MembersInjector<MessagesFinder>, Provider<MessagesFinder> {
  /**
   * Only binding needed, since MessagesFinder injects just the store.
   */
  private Binding<MessageStore> messageStoreBinding;

  /**
   * Creates a new binder for {@code sh.whisper.whipser.message.usecase.MessagesFinder} instances.
   * The type and its members will be injected.
   */
  public MessagesFinder$$InjectAdapter() {
    // Provider and members keys are both given, so this adapter can create instances as well as
    // inject them.
    super("sh.whisper.whipser.message.usecase.MessagesFinder", "members/sh.whisper.whipser.message.usecase.MessagesFinder", false, MessagesFinder.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    // The key string must match MessageStore's fully qualified name exactly.
    messageStoreBinding = (Binding<MessageStore>) linker.requestBinding("sh.whisper.whipser.message.store.MessageStore", MessagesFinder.class, getClass().getClassLoader());
  }

  /**
   * Used internally retrieve dependencies of a given binding
   * @param getBindings Bindings required to perform the injection needed by
   *          this binding
   * @param injectMembersBindings MembersInjector bindings required to inject
   *          the dependencies of the provided instance
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Listed as a members dependency because messageStore is an injected field.
    injectMembersBindings.add(messageStoreBinding);
  }

  /**
   * Returns a fully injected instance of {@code sh.whisper.whipser.message.usecase.MessagesFinder}.
   */
  @Override public MessagesFinder get() {
    // The constructor already injects; injectMembers then reassigns the field from the binding.
    MessagesFinder result = new MessagesFinder();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance, not including injectable
   * fields in superclasses.
   */
  @Override public void injectMembers(MessagesFinder object) {
    object.messageStore = messageStoreBinding.get();
  }
}
