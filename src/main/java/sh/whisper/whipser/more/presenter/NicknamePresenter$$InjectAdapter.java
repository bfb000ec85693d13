package sh.whisper.whipser.more.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.user.client.UserClient;

/**
 * A {@code Binding<NicknamePresenter>} which depends on a {@code Binding<UserClient>}.
 */
public final class NicknamePresenter$$InjectAdapter extends Binding<NicknamePresenter> implements MembersInjector<NicknamePresenter>, Provider<NicknamePresenter> {
  private Binding<UserClient> userClientBinding;
  private Binding<BasePresenter> basePresenterBinding;

  public NicknamePresenter$$InjectAdapter() {
    super("sh.whisper.whipser.more.presenter.NicknamePresenter", "members/sh.whisper.whipser.more.presenter.NicknamePresenter", false, NicknamePresenter.class);
  }

  /**
   * Used by the graph to link all required and injectable bindings.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Resolves the UserClient binding by its key.
    userClientBinding = (Binding<UserClient>) linker.requestBinding("sh.whisper.whipser.user.client.UserClient", NicknamePresenter.class, getClass().getClassLoader());
    // Members-only binding for the superclass so its own injected fields are filled too.
    basePresenterBinding = (Binding<BasePresenter>) linker.requestBinding("members/sh.whisper.whipser.common.presenter.BasePresenter", NicknamePresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Appends all necessary dependencies needed for this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are member-injection dependencies; construction itself needs none.
    injectMembersBindings.add(userClientBinding);
    injectMembersBindings.add(basePresenterBinding);
  }

  /**
   * Returns a provided instance.
   */
  @Override
  public NicknamePresenter get() {
    // The constructor already injects itself, so fields are set twice here.
    NicknamePresenter result = new NicknamePresenter();
    injectInstance(result);
    return result;
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance.
   */
  public void injectInstance(NicknamePresenter object) {
    object.mUserClient = userClientBinding.get();
    // Superclass members are injected after this class's field.
    basePresenterBinding.injectMembers(object);
  }

  @Override
  public void injectMembers(NicknamePresenter object) {
    injectInstance(object);
  }

}
