package sh.whisper.whipser.feed.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.feed.client.RepliesClient;
import sh.whisper.whipser.feed.store.WhispersStore;

/**
 * A {@code Binding} of {@link sh.whisper.whipser.feed.usecase.RepliesFinder} which
 * supports field injection and construction using the default constructor.
 */
public final class RepliesFinder$$InjectAdapter extends Binding<RepliesFinder> implements MembersInjector<RepliesFinder>, Provider<RepliesFinder> {
  /**
   * Filled in attach and read in injectMembers. attach must come first.
   */
  private Binding<WhispersStore> whispersStoreBinding;
  private Binding<FlagWhisper> flagWhisperBinding;
  private Binding<RepliesClient> repliesClientBinding;

  public RepliesFinder$$InjectAdapter() {
    // Can both construct RepliesFinder and members-inject it. NOT_SINGLETON gives a fresh instance
    // on each get().
    super("sh.whisper.whipser.feed.usecase.RepliesFinder", "members/sh.whisper.whipser.feed.usecase.RepliesFinder", NOT_SINGLETON, RepliesFinder.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys must match the fully qualified class names. A rename of a dependency breaks linking
    // until these strings are updated.
    whispersStoreBinding = (Binding<WhispersStore>) linker.requestBinding("sh.whisper.whipser.feed.store.WhispersStore", RepliesFinder.class, getClass().getClassLoader());
    // FlagWhisper is requested through its own binding, so this injection builds a separate
    // FlagWhisper each time.
    flagWhisperBinding = (Binding<FlagWhisper>) linker.requestBinding("sh.whisper.whipser.feed.usecase.FlagWhisper", RepliesFinder.class, getClass().getClassLoader());
    repliesClientBinding = (Binding<RepliesClient>) linker.requestBinding("sh.whisper.whipser.feed.client.RepliesClient", RepliesFinder.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Field dependencies are reported for cycle detection. There are no constructor dependencies
    // to add to getBindings.
    injectMembersBindings.add(whispersStoreBinding);
    injectMembersBindings.add(flagWhisperBinding);
    injectMembersBindings.add(repliesClientBinding);
  }

  /**
   * Returns a fully-injected instance of {@link sh.whisper.whipser.feed.usecase.RepliesFinder}.
   */
  @Override
  public RepliesFinder get() {
    // The constructor self-injects through WApplication. injectMembers then assigns the fields
    // again.
    RepliesFinder result = new RepliesFinder();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of the provided instance.
   */
  @Override
  public void injectMembers(RepliesFinder object) {
    // Field assignment order does not matter, since each binding is independent.
    object.store = whispersStoreBinding.get();
    object.flagWhisper = flagWhisperBinding.get();
    object.client = repliesClientBinding.get();
  }
}
