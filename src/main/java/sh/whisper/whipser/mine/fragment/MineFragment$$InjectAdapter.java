package sh.whisper.whipser.mine.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.feed.fragment.BaseFeedListFragment;
import sh.whisper.whipser.feed.usecase.FeedSourceProvider;

/**
 * A {@link dagger.internal.Binding} and {@link MembersInjector} for {@link MineFragment}.
 * <p>
 * When {@link #injectMembers} is invoked, this binding injects its requested
 * fields, then delegates field injection to its supertype
 * {@link sh.whisper.whipser.feed.fragment.BaseFeedListFragment}.
 */
public final class MineFragment$$InjectAdapter extends Binding<MineFragment> implements MembersInjector<MineFragment>, Provider<MineFragment> {
  /**
   * Bound in attach(); both fields stay null until the linker has run, so get() and
   * injectMembers() must not be called earlier.
   */
  private Binding<FeedSourceProvider> feedSourceProvider;
  private Binding<BaseFeedListFragment> supertype;

  public MineFragment$$InjectAdapter() {
    // The first key is the provision key, the second the members-injection key; false marks the
    // binding as not singleton, so every get() builds a new fragment.
    super("sh.whisper.whipser.mine.fragment.MineFragment", "members/sh.whisper.whipser.mine.fragment.MineFragment", false, MineFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    feedSourceProvider = (Binding<FeedSourceProvider>) linker.requestBinding("sh.whisper.whipser.feed.usecase.FeedSourceProvider", MineFragment.class, getClass().getClassLoader());
    // The trailing false and true request the supertype's members binding without making it
    // mandatory and as a library binding, so this fragment still links when the parent class
    // declares no injected fields.
    supertype = (Binding<BaseFeedListFragment>) linker.requestBinding("members/sh.whisper.whipser.feed.fragment.BaseFeedListFragment", MineFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies for bindings/providers that
   * are required for this binding/provider. Adds the member injection
   * dependencies to the 'injectMembersBindings' set.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(feedSourceProvider);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally to obtain instances for this binding/provider.
   */
  @Override public MineFragment get() {
    // The no-arg constructor already injects through WApplication; injectMembers then sets the
    // fields again.
    MineFragment result = new MineFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(MineFragment object) {
    object.feedSourceProvider = feedSourceProvider.get();
    // The supertype's fields are injected after this class's own field.
    supertype.injectMembers(object);
  }

}
