package sh.whisper.whipser.message.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.message.usecase.ConversationUpdater;
import sh.whisper.whipser.message.usecase.DraftService;
import sh.whisper.whipser.message.usecase.MessageCreator;
import sh.whisper.whipser.message.usecase.MessageUpdater;
import sh.whisper.whipser.message.usecase.MessagesFinder;

/**
 * A {@code Binding<ChatPresenter>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting the annotated fields.
 * </ul>
 * @see sh.whisper.whipser.message.presenter.ChatPresenter
 * @generated
 */
public final class ChatPresenter$$InjectAdapter extends Binding<ChatPresenter> implements MembersInjector<ChatPresenter> {
  private Binding<MessagesFinder> messageFinderBinding;
  private Binding<MessageCreator> messageCreatorBinding;
  private Binding<MessageUpdater> messageUpdaterBinding;
  private Binding<DraftService> draftServiceBinding;
  private Binding<ConversationUpdater> conversationUpdaterBinding;

  /** Constructor for {@link ChatPresenter$$InjectAdapter} instances. */
  public ChatPresenter$$InjectAdapter() {
    super(null, "members/sh.whisper.whipser.message.presenter.ChatPresenter", NOT_SINGLETON, ChatPresenter.class);
  }

  /** {@inheritDoc} */
  @Override public void attach(Linker linker) {
    messageFinderBinding = (Binding<MessagesFinder>) linker.requestBinding("sh.whisper.whipser.message.usecase.MessagesFinder", ChatPresenter.class, getClass().getClassLoader());
    messageCreatorBinding = (Binding<MessageCreator>) linker.requestBinding("sh.whisper.whipser.message.usecase.MessageCreator", ChatPresenter.class, getClass().getClassLoader());
    messageUpdaterBinding = (Binding<MessageUpdater>) linker.requestBinding("sh.whisper.whipser.message.usecase.MessageUpdater", ChatPresenter.class, getClass().getClassLoader());
    draftServiceBinding = (Binding<DraftService>) linker.requestBinding("sh.whisper.whipser.message.usecase.DraftService", ChatPresenter.class, getClass().getClassLoader());
    conversationUpdaterBinding = (Binding<ConversationUpdater>) linker.requestBinding("sh.whisper.whipser.message.usecase.ConversationUpdater", ChatPresenter.class, getClass().getClassLoader());
  }

  /** {@inheritDoc} */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(messageFinderBinding);
    injectMembersBindings.add(messageCreatorBinding);
    injectMembersBindings.add(messageUpdaterBinding);
    injectMembersBindings.add(draftServiceBinding);
    injectMembersBindings.add(conversationUpdaterBinding);
  }

  /** {@inheritDoc} */
  @Override
  public void injectMembers(ChatPresenter object) {
    object.messageFinder = messageFinderBinding.get();
    object.messageCreator = messageCreatorBinding.get();
    object.messageUpdater = messageUpdaterBinding.get();
    object.draftService = draftServiceBinding.get();
    object.conversationUpdater = conversationUpdaterBinding.get();
  }
}
