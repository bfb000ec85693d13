/*
 * Dagger adapter that can build or field-inject a UserGroupPresenter. attach() resolves the
 * UserGroupFinder binding and the BasePresenter members injector, and get() and injectMembers()
 * then use them, so attach has to run before either.
 */
package sh.whisper.whipser.groups.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.groups.usecase.UserGroupFinder;

public final class UserGroupPresenter$$InjectAdapter
  extends Binding<UserGroupPresenter>
  implements MembersInjector<UserGroupPresenter>, Provider<UserGroupPresenter>
{
  private Binding<UserGroupFinder> finderBinding;
  private Binding<BasePresenter> basePresenterBinding;

  public UserGroupPresenter$$InjectAdapter()
  {
    // Both a provide key and a members key are set, so Dagger can create a UserGroupPresenter or
    // inject an existing one; false means it is not a singleton.
    super("sh.whisper.whipser.groups.presenter.UserGroupPresenter", "members/sh.whisper.whipser.groups.presenter.UserGroupPresenter", false, UserGroupPresenter.class);
  }

  @Override
  public void attach(Linker paramLinker)
  {
    this.finderBinding = ((Binding)paramLinker.requestBinding("sh.whisper.whipser.groups.usecase.UserGroupFinder", UserGroupPresenter.class, getClass().getClassLoader()));
    // The members/ key asks for BasePresenter's field injector; false lets the superclass have no
    // @Inject fields, and true marks the request as library.
    this.basePresenterBinding = ((Binding)paramLinker.requestBinding("members/sh.whisper.whipser.common.presenter.BasePresenter", UserGroupPresenter.class, getClass().getClassLoader(), false, true));
  }

  @Override
  public void getDependencies(Set<Binding<?>> paramSet1, Set<Binding<?>> paramSet2)
  {
    // Both bindings go into the members set, because the constructor takes no arguments.
    paramSet2.add(this.finderBinding);
    paramSet2.add(this.basePresenterBinding);
  }

  @Override
  public UserGroupPresenter get()
  {
    UserGroupPresenter localUserGroupPresenter = new UserGroupPresenter();
    injectMembers(localUserGroupPresenter);
    return localUserGroupPresenter;
  }

  @Override
  public void injectMembers(UserGroupPresenter paramUserGroupPresenter)
  {
    paramUserGroupPresenter.finder = this.finderBinding.get();
    this.basePresenterBinding.injectMembers(paramUserGroupPresenter);
  }
}
