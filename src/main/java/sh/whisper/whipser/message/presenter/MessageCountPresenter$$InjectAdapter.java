package sh.whisper.whipser.message.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.message.store.MessageStore;

/**
 * A {@code Binding<MessageCountPresenter>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Creating new instances via {@code new MessageCountPresenter()}
 * <li>Injecting {@code @Inject}-annotated fields
 * </ul>
 */
public final class MessageCountPresenter$$InjectAdapter extends Binding<MessageCountPresenter> implements MembersInjector<MessageCountPresenter>, Provider<MessageCountPresenter> {
  private Binding<MessageStore> messageStoreBinding;
  private Binding<BasePresenter> presenterBinding;

  public MessageCountPresenter$$InjectAdapter() {
    // The provider key is the class name and the members key adds the "members/" prefix.
    // NOT_SINGLETON means every get() builds a new instance.
    super("sh.whisper.whipser.message.presenter.MessageCountPresenter", "members/sh.whisper.whipser.message.presenter.MessageCountPresenter", NOT_SINGLETON, MessageCountPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    messageStoreBinding = (Binding<MessageStore>) linker.requestBinding("sh.whisper.whipser.message.store.MessageStore", MessageCountPresenter.class, getClass().getClassLoader());
    // Requests BasePresenter's members binding, so the superclass's injected fields are filled as
    // well as this class's own.
    presenterBinding = (Binding<BasePresenter>) linker.requestBinding("members/sh.whisper.whipser.common.presenter.BasePresenter", MessageCountPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are member-injection dependencies because the constructor takes no arguments.
    injectMembersBindings.add(messageStoreBinding);
    injectMembersBindings.add(presenterBinding);
  }

  /**
   * Returns a fully-injected instance of {@code MessageCountPresenter}.
   */
  @Override
  public MessageCountPresenter get() {
    // Builds the instance with the no-argument constructor, then injects its fields before handing
    // it out.
    MessageCountPresenter result = new MessageCountPresenter();
    injectMembers(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<MessageCountPresenter>}.
   */
  @Override
  public void injectMembers(MessageCountPresenter object) {
    // The class's own field is set first, then BasePresenter's members are injected.
    object.messageStore = messageStoreBinding.get();
    presenterBinding.injectMembers(object);
  }

}
