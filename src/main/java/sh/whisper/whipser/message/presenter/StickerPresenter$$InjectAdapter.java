package sh.whisper.whipser.message.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.message.usecase.MessageCreator;

/**
 * A {@code Binding<StickerPresenter>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Injecting {@code @Inject}-annotated fields
 * </ul>
 */
public final class StickerPresenter$$InjectAdapter extends Binding<StickerPresenter> implements MembersInjector<StickerPresenter> {
  private Binding<MessageCreator> messageCreatorBinding;
  private Binding<BasePresenter> presenterBinding;

  public StickerPresenter$$InjectAdapter() {
    // The null provider key means this binding only injects members. It never builds instances,
    // because the constructor needs a ChatModel.
    super(null, "members/sh.whisper.whipser.message.presenter.StickerPresenter", NOT_SINGLETON, StickerPresenter.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    messageCreatorBinding = (Binding<MessageCreator>) linker.requestBinding("sh.whisper.whipser.message.usecase.MessageCreator", StickerPresenter.class, getClass().getClassLoader());
    // Includes BasePresenter's members binding, so the superclass's fields are injected too.
    presenterBinding = (Binding<BasePresenter>) linker.requestBinding("members/sh.whisper.whipser.common.presenter.BasePresenter", StickerPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally obtain dependency information, such as for cyclical
   * graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(messageCreatorBinding);
    injectMembersBindings.add(presenterBinding);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying the contract for {@code MembersInjector<StickerPresenter>}.
   */
  @Override
  public void injectMembers(StickerPresenter object) {
    // The class's own field is set first, then the superclass members.
    object.messageCreator = messageCreatorBinding.get();
    presenterBinding.injectMembers(object);
  }

}
