/*
 * Fills the injected fields of FeedItemPresenter for the Dagger 1 object graph. attach looks up a
 * binding for each of the three use-case and store types plus the members binding of
 * BasePresenter, and getDependencies reports them so the linker can check them. injectMembers then
 * copies one instance from each binding into the presenter and hands the object to the
 * BasePresenter binding for the superclass's fields. attach must run before injectMembers, since
 * the bindings are null until then.
 */
package sh.whisper.whipser.feed.presenter;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.feed.usecase.RepliesFinder;
import sh.whisper.whipser.feed.usecase.WhisperFinder;
import sh.whisper.whipser.publish.store.PublishStore;

public final class FeedItemPresenter$$InjectAdapter extends Binding<FeedItemPresenter> implements MembersInjector<FeedItemPresenter> {
  private Binding<RepliesFinder> repliesFinder;
  private Binding<WhisperFinder> whisperFinder;
  private Binding<PublishStore> publishStore;
  private Binding<BasePresenter> supertype;

  public FeedItemPresenter$$InjectAdapter() {
    // The provide key is null, so this binding can only inject members into an existing presenter
    // and never constructs one; FeedItemPresenter has no no-argument constructor, as it needs a
    // Fragment.
    super(null, "members/sh.whisper.whipser.feed.presenter.FeedItemPresenter", false, FeedItemPresenter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    repliesFinder = (Binding<RepliesFinder>) linker.requestBinding("sh.whisper.whipser.feed.usecase.RepliesFinder", FeedItemPresenter.class, getClass().getClassLoader());
    whisperFinder = (Binding<WhisperFinder>) linker.requestBinding("sh.whisper.whipser.feed.usecase.WhisperFinder", FeedItemPresenter.class, getClass().getClassLoader());
    publishStore = (Binding<PublishStore>) linker.requestBinding("sh.whisper.whipser.publish.store.PublishStore", FeedItemPresenter.class, getClass().getClassLoader());
    // mustHaveInjections false allows BasePresenter to have no injected fields of its own; library
    // true keeps the linker from reporting this binding as unused.
    supertype = (Binding<BasePresenter>) linker.requestBinding("members/sh.whisper.whipser.common.presenter.BasePresenter", FeedItemPresenter.class, getClass().getClassLoader(), /* mustHaveInjections=*/ false, /* library=*/ true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(repliesFinder);
    injectMembersBindings.add(whisperFinder);
    injectMembersBindings.add(publishStore);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(FeedItemPresenter object) {
    // These assignments write the presenter's package-private fields directly, so those fields
    // must stay non-private and this adapter must stay in the presenter's package.
    object.repliesFinder = repliesFinder.get();
    object.whisperFinder = whisperFinder.get();
    object.publishStore = publishStore.get();
    supertype.injectMembers(object);
  }

}
