/*
 * Supplies FeedPresenter's injected FeedFinder and WhispersStore. attach resolves bindings for
 * both plus ListPresenter's members binding, and getDependencies lists all three so the linker can
 * validate them. injectMembers copies one instance from each into the presenter's package-private
 * fields before handing it to the ListPresenter binding for the superclass. The bindings are null
 * until attach runs.
 */
package sh.whisper.whipser.feed.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.common.presenter.ListPresenter;
import sh.whisper.whipser.feed.store.WhispersStore;
import sh.whisper.whipser.feed.usecase.FeedFinder;

public final class FeedPresenter$$InjectAdapter extends Binding<FeedPresenter> implements MembersInjector<FeedPresenter> {
  private Binding<FeedFinder> finder;
  private Binding<WhispersStore> whispersStore;
  private Binding<ListPresenter> supertype;

  public FeedPresenter$$InjectAdapter() {
    // No provide key: FeedPresenter takes a FeedSource in its constructor, so this binding injects
    // an existing instance and never creates one.
    super(null, "members/sh.whisper.whipser.feed.presenter.FeedPresenter", false, FeedPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    finder = (Binding<FeedFinder>) linker.requestBinding("sh.whisper.whipser.feed.usecase.FeedFinder", FeedPresenter.class, getClass().getClassLoader());
    whispersStore = (Binding<WhispersStore>) linker.requestBinding("sh.whisper.whipser.feed.store.WhispersStore", FeedPresenter.class, getClass().getClassLoader());
    // Not required to have injections and marked as library, so a superclass without injected
    // fields of its own is not treated as an error.
    supertype = (Binding<ListPresenter>) linker.requestBinding("members/sh.whisper.whipser.common.presenter.ListPresenter", FeedPresenter.class, getClass().getClassLoader(), /* mustHaveInjections=*/ false, /* library=*/ true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(finder);
    injectMembersBindings.add(whispersStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(FeedPresenter object) {
    object.finder = finder.get();
    object.whispersStore = whispersStore.get();
    supertype.injectMembers(object);
  }

}
