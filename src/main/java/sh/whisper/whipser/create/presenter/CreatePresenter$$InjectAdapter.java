/*
 * Dagger members injector for CreatePresenter. attach looks up one binding for each of the four
 * @Inject fields, getDependencies reports them to the graph, and injectMembers copies each
 * provided instance into its field. attach has to run before injectMembers, because the binding
 * fields stay null until then.
 */
package sh.whisper.whipser.create.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.common.service.location.LocationDelegator;
import sh.whisper.whipser.create.usecase.SuggestImage;
import sh.whisper.whipser.groups.usecase.UserGroupFinder;

import unnamed.TextRenderer;

/**
 * A {@code Binder} of the {@link CreatePresenter} {@code @Inject} annotated constructor and/or fields.
 */
public final class CreatePresenter$$InjectAdapter extends Binding<CreatePresenter> implements MembersInjector<CreatePresenter> {
  private Binding<TextRenderer> textRenderBinding;
  private Binding<SuggestImage> suggestImageBinding;
  private Binding<LocationDelegator> locationBinding;
  private Binding<UserGroupFinder> groupFinderBinding;

  public CreatePresenter$$InjectAdapter() {
    // The null provide key means CreatePresenter is built through its own constructor and only its
    // members are injected; false marks it as not singleton.
    super(null, "members/sh.whisper.whipser.create.presenter.CreatePresenter", false, CreatePresenter.class);
  }

  @Override
  public void attach(Linker linker) {
    // Each key is a fully qualified type name resolved with this adapter's class loader, and
    // CreatePresenter is recorded as the class requesting the binding.
    textRenderBinding = (Binding<TextRenderer>) linker.requestBinding("sh.whisper.whipser.common.text.render.TextRender", CreatePresenter.class, getClass().getClassLoader());
    suggestImageBinding = (Binding<SuggestImage>) linker.requestBinding("sh.whisper.whipser.create.usecase.SuggestImage", CreatePresenter.class, getClass().getClassLoader());
    locationBinding = (Binding<LocationDelegator>) linker.requestBinding("sh.whisper.whipser.common.service.location.LocationDelegator", CreatePresenter.class, getClass().getClassLoader());
    groupFinderBinding = (Binding<UserGroupFinder>) linker.requestBinding("sh.whisper.whipser.groups.usecase.UserGroupFinder", CreatePresenter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four bindings go into injectMembersBindings, not getBindings, because they fill fields
    // rather than constructor arguments.
    injectMembersBindings.add(textRenderBinding);
    injectMembersBindings.add(suggestImageBinding);
    injectMembersBindings.add(locationBinding);
    injectMembersBindings.add(groupFinderBinding);
  }

  @Override
  public void injectMembers(CreatePresenter object) {
    // Each get() goes through the graph's binding, so a singleton-scoped type yields its shared
    // instance.
    object.mTextRender = textRenderBinding.get();
    object.mSuggestImage = suggestImageBinding.get();
    object.locationDelegator = locationBinding.get();
    object.mUserGroupFinder = groupFinderBinding.get();
  }
}
