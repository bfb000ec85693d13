/*
 * Dagger adapter that can build or field-inject a GroupPresenter. attach() resolves the
 * UserGroupsUpdater binding and the BasePresenter members injector, and get() and injectMembers()
 * then read both fields, so attach has to run first or they hit null bindings.
 */
package sh.whisper.whipser.groups.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.groups.usecase.UserGroupsUpdater;

public final class GroupPresenter$$InjectAdapter
  extends Binding<GroupPresenter>
  implements MembersInjector<GroupPresenter>, Provider<GroupPresenter>
{
  private Binding<UserGroupsUpdater> updaterBinding;
  private Binding<BasePresenter> basePresenterBinding;

  public GroupPresenter$$InjectAdapter()
  {
    // Both a provide key and a members key are set, so Dagger can create a GroupPresenter or
    // inject an existing one; false means it is not a singleton.
    super("sh.whisper.whipser.groups.presenter.GroupPresenter", "members/sh.whisper.whipser.groups.presenter.GroupPresenter", false, GroupPresenter.class);
  }

  @Override
  public void attach(Linker paramLinker)
  {
    this.updaterBinding = ((Binding)paramLinker.requestBinding("sh.whisper.whipser.groups.usecase.UserGroupsUpdater", GroupPresenter.class, getClass().getClassLoader()));
    // The members/ key asks for BasePresenter's field injector; false lets the superclass have no
    // @Inject fields, and true marks the request as library.
    this.basePresenterBinding = ((Binding)paramLinker.requestBinding("members/sh.whisper.whipser.common.presenter.BasePresenter", GroupPresenter.class, getClass().getClassLoader(), false, true));
  }

  @Override
  public void getDependencies(Set<Binding<?>> paramSet1, Set<Binding<?>> paramSet2)
  {
    // Both bindings go into the members set, because the no-argument constructor has no
    // dependencies of its own.
    paramSet2.add(this.updaterBinding);
    paramSet2.add(this.basePresenterBinding);
  }

  @Override
  public GroupPresenter get()
  {
    GroupPresenter localGroupPresenter = new GroupPresenter();
    injectMembers(localGroupPresenter);
    return localGroupPresenter;
  }

  @Override
  public void injectMembers(GroupPresenter paramGroupPresenter)
  {
    paramGroupPresenter.updater = this.updaterBinding.get();
    this.basePresenterBinding.injectMembers(paramGroupPresenter);
  }
}
