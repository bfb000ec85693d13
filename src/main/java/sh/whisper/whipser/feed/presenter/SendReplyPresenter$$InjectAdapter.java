package sh.whisper.whipser.feed.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.feed.usecase.ReplyCreator;
import sh.whisper.whipser.feed.usecase.WhisperUpdater;

/**
 * Dagger binding that injects the members of SendReplyPresenter (MembersInjector).
 */
public final class SendReplyPresenter$$InjectAdapter extends Binding<SendReplyPresenter> implements MembersInjector<SendReplyPresenter> {
  /**
   * Resolved in attach and read in injectFields, so attach must precede injection.
   */
  private Binding<ReplyCreator> replyCreatorBinding;
  private Binding<WhisperUpdater> updaterBinding;
  private Binding<BasePresenter> basePresenterBinding;

  @Override
  public void injectMembers(SendReplyPresenter object) {
    injectFields(object);
  }

  public SendReplyPresenter$$InjectAdapter() {
    // The null provider key means members injection only; the class has no no-arg constructor to
    // build from.
    super(null, "members/sh.whisper.whipser.feed.presenter.SendReplyPresenter", false, SendReplyPresenter.class);
  }

  /**
   * Requests the bindings this adapter depends on.
   * @see Binding#attach
   */
  @Override
  public void attach(Linker linker) {
    replyCreatorBinding = (Binding<ReplyCreator>) linker.requestBinding("sh.whisper.whipser.feed.usecase.ReplyCreator", SendReplyPresenter.class, getClass().getClassLoader());
    updaterBinding = (Binding<WhisperUpdater>) linker.requestBinding("sh.whisper.whipser.feed.usecase.WhisperUpdater", SendReplyPresenter.class, getClass().getClassLoader());
    // Requests members-only injection of BasePresenter so its fields are filled as well.
    basePresenterBinding = (Binding<BasePresenter>) linker.requestBinding("members/sh.whisper.whipser.common.presenter.BasePresenter", SendReplyPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Supplies the dependencies this Binding has on other bindings.
   * @see Binding#getDependencies
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(replyCreatorBinding);
    injectMembersBindings.add(updaterBinding);
    // All three are members-injection dependencies, not getBindings.
    injectMembersBindings.add(basePresenterBinding);
  }

  /**
   * Injects the members of the given object using the objects provided by the bindings.
   */
  public void injectFields(SendReplyPresenter object) {
    object.replyCreator = replyCreatorBinding.get();
    object.updater = updaterBinding.get();
    // The superclass members are injected after this class's own fields.
    basePresenterBinding.injectMembers(object);
  }
}
