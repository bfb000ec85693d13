package sh.whisper.whipser.feed.fragment;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.common.fragment.BaseFragment;
import sh.whisper.whipser.feed.usecase.FeedSourceProvider;
import sh.whisper.whipser.feed.usecase.FlagWhisper;

/**
 * A binding for {@link sh.whisper.whipser.feed.fragment.FeedBrowserFragment}.
 */
public final class FeedBrowserFragment$$InjectAdapter extends Binding<FeedBrowserFragment> implements MembersInjector<FeedBrowserFragment>, Provider<FeedBrowserFragment> {
  /**
   * Dagger bindings for the two injected fields and for the members of BaseFragment.
   */
  private Binding<FeedSourceProvider> sourceProviderBinding;
  private Binding<FlagWhisper> flagWhisperBinding;
  private Binding<BaseFragment> baseFragmentBinding;

  public FeedBrowserFragment$$InjectAdapter() {
    // The first key is for providing instances and the second is for injecting members. Each new
    // instance is created per request, not shared.
    super("sh.whisper.whipser.feed.fragment.FeedBrowserFragment", "members/sh.whisper.whipser.feed.fragment.FeedBrowserFragment",
        NOT_SINGLETON, FeedBrowserFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    sourceProviderBinding = (Binding<FeedSourceProvider>) linker.requestBinding(
        "sh.whisper.whipser.feed.usecase.FeedSourceProvider", FeedBrowserFragment.class,
        getClass().getClassLoader());
    flagWhisperBinding = (Binding<FlagWhisper>) linker.requestBinding(
        "sh.whisper.whipser.feed.usecase.FlagWhisper", FeedBrowserFragment.class,
        getClass().getClassLoader());
    // Passing false and true marks this as a members-only binding for the superclass.
    baseFragmentBinding = (Binding<BaseFragment>) linker.requestBinding(
        "members/sh.whisper.whipser.common.fragment.BaseFragment", FeedBrowserFragment.class,
        getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to collect dependencies of the injected constructors,
   * injectable fields, and their supertypes.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(sourceProviderBinding);
    injectMembersBindings.add(flagWhisperBinding);
    injectMembersBindings.add(baseFragmentBinding);
  }

  /**
   * Returns an instance of FeedBrowserFragment with its injectable members assigned.
   */
  @Override
  public FeedBrowserFragment get() {
    // The constructor already calls WApplication.inject, and injectMembers then assigns the fields
    // again through these bindings.
    FeedBrowserFragment result = new FeedBrowserFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects members for an instance of FeedBrowserFragment with its injectable members assigned.
   */
  @Override
  public void injectMembers(FeedBrowserFragment t) {
    t.feedSourceProvider = sourceProviderBinding.get();
    t.flagWhisper = flagWhisperBinding.get();
    // The superclass members are injected after this class's own fields.
    baseFragmentBinding.injectMembers(t);
  }
}
