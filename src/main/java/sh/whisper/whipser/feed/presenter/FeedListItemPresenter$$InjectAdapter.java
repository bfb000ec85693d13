/*
 * Injects FeedListItemPresenter's FlagWhisper field. attach resolves a FlagWhisper binding and
 * ListPresenter's members binding, and getDependencies reports both as members-injection
 * dependencies. injectMembers sets flagWhisper and then lets the ListPresenter binding inject the
 * superclass. attach has to run first, since both bindings start null.
 */
package sh.whisper.whipser.feed.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.feed.usecase.FlagWhisper;

public final class FeedListItemPresenter$$InjectAdapter extends Binding<FeedListItemPresenter> implements MembersInjector<FeedListItemPresenter> {
  private Binding<FlagWhisper> flagWhisper;
  private Binding<ListPresenter> supertype;

  public FeedListItemPresenter$$InjectAdapter() {
    // The null provide key means this binding only injects an existing presenter; its constructor
    // needs a Context and a fragment, so it is never built here.
    super(null, "members/sh.whisper.whipser.feed.presenter.FeedListItemPresenter", false, FeedListItemPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    flagWhisper = (Binding<FlagWhisper>) linker.requestBinding("sh.whisper.whipser.feed.usecase.FlagWhisper", FeedListItemPresenter.class, getClass().getClassLoader());
    supertype = (Binding<ListPresenter>) linker.requestBinding("members/sh.whisper.whipser.common.presenter.ListPresenter", FeedListItemPresenter.class, getClass().getClassLoader(), /* mustHaveInjections=*/ false, /* library=*/ true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(flagWhisper);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(FeedListItemPresenter object) {
    // Writes the protected field directly, which compiles because this adapter shares the
    // presenter's package.
    object.flagWhisper = flagWhisper.get();
    supertype.injectMembers(object);
  }

}
