package sh.whisper.whipser.feed.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.common.presenter.TaskPresenter;
import sh.whisper.whipser.feed.usecase.WhisperUpdater;

/**
 * Dagger binding for ReplyItemPresenter: injects its members (MembersInjector) and provides new,
 * injected instances (Provider).
 */
public final class ReplyItemPresenter$$InjectAdapter extends Binding<ReplyItemPresenter> implements MembersInjector<ReplyItemPresenter>, Provider<ReplyItemPresenter> {
  /**
   * Resolved in attach and read in injectFields, so attach must run before any injection.
   */
  private Binding<WhisperUpdater> updaterBinding;
  private Binding<TaskPresenter> taskPresenterBinding;

  @Override
  public ReplyItemPresenter get() {
    return newInstance();
  }

  @Override
  public void injectMembers(ReplyItemPresenter object) {
    injectFields(object);
  }

  public ReplyItemPresenter$$InjectAdapter() {
    // The first key gives a Provider binding and the second a members binding; false means not a
    // singleton.
    super("sh.whisper.whipser.feed.presenter.ReplyItemPresenter", "members/sh.whisper.whipser.feed.presenter.ReplyItemPresenter", false, ReplyItemPresenter.class);
  }

  /**
   * Requests the bindings this adapter depends on.
   * @see Binding#attach
   */
  @Override
  public void attach(Linker linker) {
    updaterBinding = (Binding<WhisperUpdater>) linker.requestBinding("sh.whisper.whipser.feed.usecase.WhisperUpdater", ReplyItemPresenter.class, getClass().getClassLoader());
    // The trailing arguments request members-only injection of the superclass, so TaskPresenter's
    // own fields are filled too.
    taskPresenterBinding = (Binding<TaskPresenter>) linker.requestBinding("members/sh.whisper.whipser.common.presenter.TaskPresenter", ReplyItemPresenter.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Supplies the dependencies this Binding has on other bindings.
   * @see Binding#getDependencies
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(updaterBinding);
    // Both are members-injection dependencies, because they are used only when fields are set.
    injectMembersBindings.add(taskPresenterBinding);
  }

  /**
   * Creates a new instance of ReplyItemPresenter and injects its members.
   */
  public ReplyItemPresenter newInstance() {
    // The no-arg constructor already calls WApplication.inject, so fields may be set twice; the
    // adapter's values are the last ones written.
    ReplyItemPresenter result = new ReplyItemPresenter();
    injectFields(result);
    return result;
  }

  /**
   * Injects the members of the given object using the objects provided by the bindings.
   */
  public void injectFields(ReplyItemPresenter object) {
    object.updaterFactory = updaterBinding.get();
    // Superclass members are injected after this class's own field.
    taskPresenterBinding.injectMembers(object);
  }
}
