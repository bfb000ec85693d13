/*
 * Dagger members injector for WhisperViewBinder: it fills the textOnlyModePresenter field from the
 * object graph and then injects the fields inherited from CompositeBinder.
 */
package sh.whisper.whipser.feed.binder;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.common.binder.CompositeBinder;
import sh.whisper.whipser.settings.presenter.TextOnlyModePresenter;

public final class WhisperViewBinder$$InjectAdapter extends Binding<WhisperViewBinder> implements MembersInjector<WhisperViewBinder> {
  private Binding<TextOnlyModePresenter> textOnlyModePresenterBinding;
  private Binding<CompositeBinder> compositeBinderBinding;

  public WhisperViewBinder$$InjectAdapter() {
    // The null provide key, with only a members key, means this binding can inject an existing
    // instance but never create one; it is not a singleton.
    super(null, "members/sh.whisper.whipser.feed.binder.WhisperViewBinder", false, WhisperViewBinder.class);
  }

  @Override public void attach(Linker linker) {
    textOnlyModePresenterBinding = (Binding<TextOnlyModePresenter>) linker.requestBinding("sh.whisper.whipser.settings.presenter.TextOnlyModePresenter", WhisperViewBinder.class, getClass().getClassLoader());
    compositeBinderBinding = (Binding<CompositeBinder>) linker.requestBinding("members/sh.whisper.whipser.common.binder.CompositeBinder", WhisperViewBinder.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(textOnlyModePresenterBinding);
    injectMembersBindings.add(compositeBinderBinding);
  }

  /**
   * Uses the bindings looked up in attach, so attach must run first. The class's own field is set
   * before the superclass members are injected.
   */
  @Override public void injectMembers(WhisperViewBinder object) {
    object.textOnlyModePresenter = textOnlyModePresenterBinding.get();
    compositeBinderBinding.injectMembers(object);
  }
}
