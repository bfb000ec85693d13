package sh.whisper.whipser.feed.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.common.presenter.TaskPresenter;
import sh.whisper.whipser.feed.usecase.WhisperFinder;

/**
 * Dagger binding for WhisperPresenter: injects its members (MembersInjector) and provides new,
 * injected instances (Provider).
 */
public final class WhisperPresenter$$InjectAdapter extends Binding<WhisperPresenter> implements MembersInjector<WhisperPresenter>, Provider<WhisperPresenter> {
  /**
   * Set in attach; injectFields depends on it.
   */
  private Binding<WhisperFinder> finderBinding;
  private Binding<TaskPresenter> taskPresenterBinding;

  @Override
  public WhisperPresenter get() {
    return newInstance();
  }

  @Override
  public void injectMembers(WhisperPresenter object) {
    injectFields(object);
  }

  public WhisperPresenter$$InjectAdapter() {
    // Exposes both the Provider and the members bindings; false means not a singleton.
    super("sh.whisper.whipser.feed.presenter.WhisperPresenter", "members/sh.whisper.whipser.feed.presenter.WhisperPresenter", false, WhisperPresenter.class);
  }

  /**
   * Requests the bindings this adapter depends on.
   * @see Binding#attach
   */
  @Override
  public void attach(Linker linker) {
    finderBinding = (Binding<WhisperFinder>) linker.requestBinding("sh.whisper.whipser.feed.usecase.WhisperFinder", WhisperPresenter.class, getClass().getClassLoader());
    // Members-only request so TaskPresenter's fields are injected too.
    taskPresenterBinding = (Binding<TaskPresenter>) linker.requestBinding("members/sh.whisper.whipser.common.presenter.TaskPresenter", WhisperPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Supplies the dependencies this Binding has on other bindings.
   * @see Binding#getDependencies
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(finderBinding);
    // Used only during members injection.
    injectMembersBindings.add(taskPresenterBinding);
  }

  /**
   * Creates a new instance of WhisperPresenter and injects its members.
   */
  public WhisperPresenter newInstance() {
    // The no-arg constructor yields compact = false.
    WhisperPresenter result = new WhisperPresenter();
    injectFields(result);
    return result;
  }

  /**
   * Injects the members of the given object using the objects provided by the bindings.
   */
  public void injectFields(WhisperPresenter object) {
    object.finder = finderBinding.get();
    // The subclass field comes first, then the superclass members.
    taskPresenterBinding.injectMembers(object);
  }
}
