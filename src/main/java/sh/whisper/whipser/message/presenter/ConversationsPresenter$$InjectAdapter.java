package sh.whisper.whipser.message.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.common.presenter.TaskPresenter;
import sh.whisper.whipser.message.usecase.ConversationUpdater;
import sh.whisper.whipser.message.usecase.ConversationsFinder;

/**
 * A {@code Binding<ConversationsPresenter>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.
 * </ul>
 * @see sh.whisper.whipser.message.presenter.ConversationsPresenter
 * @generated
 */
public final class ConversationsPresenter$$InjectAdapter extends Binding<ConversationsPresenter> implements MembersInjector<ConversationsPresenter> {
  private Binding<ConversationsFinder> conversationsFinderBinding;
  private Binding<ConversationUpdater> conversationUpdaterBinding;
  private Binding<TaskPresenter> taskPresenterBinding;

  /** Constructor for {@link ConversationsPresenter$$InjectAdapter} instances. */
  public ConversationsPresenter$$InjectAdapter() {
    super(null, "members/sh.whisper.whipser.message.presenter.ConversationsPresenter", NOT_SINGLETON, ConversationsPresenter.class);
  }

  /** {@inheritDoc} */
  @Override public void attach(Linker linker) {
    conversationsFinderBinding = (Binding<ConversationsFinder>) linker.requestBinding("sh.whisper.whipser.message.usecase.ConversationsFinder", ConversationsPresenter.class, getClass().getClassLoader());
    conversationUpdaterBinding = (Binding<ConversationUpdater>) linker.requestBinding("sh.whisper.whipser.message.usecase.ConversationUpdater", ConversationsPresenter.class, getClass().getClassLoader());
    taskPresenterBinding = (Binding<TaskPresenter>) linker.requestBinding("members/sh.whisper.whipser.common.presenter.TaskPresenter", ConversationsPresenter.class, getClass().getClassLoader(), false, true);
  }

  /** {@inheritDoc} */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(conversationsFinderBinding);
    injectMembersBindings.add(conversationUpdaterBinding);
    injectMembersBindings.add(taskPresenterBinding);
  }

  /** {@inheritDoc} */
  @Override
  public void injectMembers(ConversationsPresenter object) {
    object.conversationsFinder = conversationsFinderBinding.get();
    object.conversationUpdater = conversationUpdaterBinding.get();
    taskPresenterBinding.injectMembers(object);
  }
}
