/*
 * Dagger binding for FeedListFragment. attach asks the linker for the provider binding, the
 * publisher binding and the base-class members binding, and getDependencies reports all three as
 * member-injection dependencies. get and injectMembers fill the two fields and then hand the
 * object to the base-class binding for its own members. attach must run before get or
 * injectMembers, because the binding fields stay null until it does.
 */
package sh.whisper.whipser.feed.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.feed.usecase.FeedSourceProvider;
import sh.whisper.whipser.publish.usecase.WhisperPublisher;

public final class FeedListFragment$$InjectAdapter extends Binding<FeedListFragment> implements MembersInjector<FeedListFragment>, Provider<FeedListFragment> {
  private Binding<FeedSourceProvider> feedSourceProviderBinding;
  private Binding<WhisperPublisher> publisherBinding;
  private Binding<BaseFeedListFragment> baseBinding;

  public FeedListFragment$$InjectAdapter() {
    // The first key is the provider key and the second is the members key; false marks the binding
    // as not a singleton.
    super("sh.whisper.whipser.feed.fragment.FeedListFragment", "members/sh.whisper.whipser.feed.fragment.FeedListFragment", false, FeedListFragment.class);
  }

  @Override
  public void attach(Linker linker) {
    feedSourceProviderBinding = (Binding<FeedSourceProvider>) linker.requestBinding("sh.whisper.whipser.feed.usecase.FeedSourceProvider", FeedListFragment.class, getClass().getClassLoader());
    publisherBinding = (Binding<WhisperPublisher>) linker.requestBinding("sh.whisper.whipser.publish.usecase.WhisperPublisher", FeedListFragment.class, getClass().getClassLoader());
    // The base class is requested with mustHaveInjections false and library true, so a base class
    // that has nothing to inject is still accepted.
    baseBinding = (Binding<BaseFeedListFragment>) linker.requestBinding("members/sh.whisper.whipser.feed.fragment.BaseFeedListFragment", FeedListFragment.class, getClass().getClassLoader(), /* mustHaveInjections */ false, /* library */ true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(feedSourceProviderBinding);
    injectMembersBindings.add(publisherBinding);
    injectMembersBindings.add(baseBinding);
  }

  @Override
  public FeedListFragment get() {
    // The no-argument constructor also runs the fragment's instance initializer, which calls
    // WApplication.inject on the new object.
    FeedListFragment result = new FeedListFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(FeedListFragment object) {
    object.feedSourceProvider = feedSourceProviderBinding.get();
    object.publisher = publisherBinding.get();
    baseBinding.injectMembers(object);
  }

}
