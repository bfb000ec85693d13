package sh.whisper.whipser.feed.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.feed.client.WhisperClient;
import sh.whisper.whipser.feed.store.WhispersStore;
import sh.whisper.whipser.publish.store.PublishStore;

/**
 * A {@code Binding} of {@link sh.whisper.whipser.feed.usecase.WhisperFinder} which
 * supports field injection and construction using the default constructor.
 */
public final class WhisperFinder$$InjectAdapter extends Binding<WhisperFinder> implements MembersInjector<WhisperFinder>, Provider<WhisperFinder> {
  /**
   * Linked in attach and read in injectMembers. attach must run first.
   */
  private Binding<WhisperClient> whisperClientBinding;
  private Binding<WhispersStore> whispersStoreBinding;
  private Binding<FlagWhisper> flagWhisperBinding;
  private Binding<PublishStore> publishStoreBinding;

  public WhisperFinder$$InjectAdapter() {
    // Provides instances through the default constructor and members injection. NOT_SINGLETON
    // means one object per get().
    super("sh.whisper.whipser.feed.usecase.WhisperFinder", "members/sh.whisper.whipser.feed.usecase.WhisperFinder", NOT_SINGLETON, WhisperFinder.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Each key is a fully qualified class name. Moving any of the four dependencies requires
    // updating these strings.
    whisperClientBinding = (Binding<WhisperClient>) linker.requestBinding("sh.whisper.whipser.feed.client.WhisperClient", WhisperFinder.class, getClass().getClassLoader());
    whispersStoreBinding = (Binding<WhispersStore>) linker.requestBinding("sh.whisper.whipser.feed.store.WhispersStore", WhisperFinder.class, getClass().getClassLoader());
    // A FlagWhisper binding that is not a singleton gives each WhisperFinder its own FlagWhisper.
    flagWhisperBinding = (Binding<FlagWhisper>) linker.requestBinding("sh.whisper.whipser.feed.usecase.FlagWhisper", WhisperFinder.class, getClass().getClassLoader());
    publishStoreBinding = (Binding<PublishStore>) linker.requestBinding("sh.whisper.whipser.publish.store.PublishStore", WhisperFinder.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four are field dependencies, reported for cycle detection. getBindings stays empty
    // because construction needs none.
    injectMembersBindings.add(whisperClientBinding);
    injectMembersBindings.add(whispersStoreBinding);
    injectMembersBindings.add(flagWhisperBinding);
    injectMembersBindings.add(publishStoreBinding);
  }

  /**
   * Returns a fully-injected instance of {@link sh.whisper.whipser.feed.usecase.WhisperFinder}.
   */
  @Override
  public WhisperFinder get() {
    // The constructor already calls WApplication.inject. injectMembers then sets the fields again.
    WhisperFinder result = new WhisperFinder();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of the provided instance.
   */
  @Override
  public void injectMembers(WhisperFinder object) {
    // Field assignments are independent, and their order has no effect.
    object.client = whisperClientBinding.get();
    object.store = whispersStoreBinding.get();
    object.flagWhisper = flagWhisperBinding.get();
    object.publishStore = publishStoreBinding.get();
  }
}
