/*
 * Dagger members injector for GroupsPickerPresenter. attach() resolves GroupsFinder and the
 * ListPresenter members injector; injectMembers() then sets finder and hands the superclass fields
 * to ListPresenter, so attach must come first.
 */
package sh.whisper.whipser.groups.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.groups.usecase.GroupsFinder;

public final class GroupsPickerPresenter$$InjectAdapter
  extends Binding<GroupsPickerPresenter>
  implements MembersInjector<GroupsPickerPresenter>
{
  private Binding<GroupsFinder> finderBinding;
  private Binding<ListPresenter> listPresenterBinding;

  public GroupsPickerPresenter$$InjectAdapter()
  {
    // The provide key is null, so Dagger can only inject an existing GroupsPickerPresenter and
    // never create one. Its constructor needs a SuggestMode, and this class does not implement
    // Provider.
    super(null, "members/sh.whisper.whipser.groups.presenter.GroupsPickerPresenter", false, GroupsPickerPresenter.class);
  }

  @Override
  public void injectMembers(GroupsPickerPresenter paramGroupsPickerPresenter)
  {
    paramGroupsPickerPresenter.finder = this.finderBinding.get();
    this.listPresenterBinding.injectMembers(paramGroupsPickerPresenter);
  }

  @Override
  public void attach(Linker paramLinker)
  {
    this.finderBinding = ((Binding)paramLinker.requestBinding("sh.whisper.whipser.groups.usecase.GroupsFinder", GroupsPickerPresenter.class, getClass().getClassLoader()));
    // Requests ListPresenter's field injector; false allows a superclass with no @Inject fields.
    this.listPresenterBinding = ((Binding)paramLinker.requestBinding("members/sh.whisper.whipser.common.presenter.ListPresenter", GroupsPickerPresenter.class, getClass().getClassLoader(), false, true));
  }

  @Override
  public void getDependencies(Set<Binding<?>> paramSet1, Set<Binding<?>> paramSet2)
  {
    // Both bindings are member-injection dependencies; there is no constructor binding.
    paramSet2.add(this.finderBinding);
    paramSet2.add(this.listPresenterBinding);
  }
}
