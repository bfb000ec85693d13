package sh.whisper.whipser.feed.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.feed.store.FlagStore;
import sh.whisper.whipser.feed.store.WhispersStore;
import sh.whisper.whipser.publish.usecase.FlagPublisher;

/**
 * A {@code Binding} of {@link sh.whisper.whipser.feed.usecase.FlagWhisper} which
 * supports field injection and construction using the default constructor.
 */
public final class FlagWhisper$$InjectAdapter extends Binding<FlagWhisper> implements MembersInjector<FlagWhisper>, Provider<FlagWhisper> {
  /**
   * Bindings are filled in attach and read in injectMembers. attach must run before any injection
   * or these stay null.
   */
  private Binding<FlagStore> flagStoreBinding;
  private Binding<FlagPublisher> publisherBinding;
  private Binding<WhispersStore> whispersStoreBinding;

  /**
   * The first key allows get() to build instances through the default constructor. The members key
   * serves field injection. NOT_SINGLETON means each get() returns a new FlagWhisper.
   */
  public FlagWhisper$$InjectAdapter() {
    super("sh.whisper.whipser.feed.usecase.FlagWhisper", "members/sh.whisper.whipser.feed.usecase.FlagWhisper", NOT_SINGLETON, FlagWhisper.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys are the fully qualified type names. Renaming or moving FlagStore, FlagPublisher or
    // WhispersStore requires changing these strings as well.
    flagStoreBinding = (Binding<FlagStore>) linker.requestBinding("sh.whisper.whipser.feed.store.FlagStore", FlagWhisper.class, getClass().getClassLoader());
    publisherBinding = (Binding<FlagPublisher>) linker.requestBinding("sh.whisper.whipser.publish.usecase.FlagPublisher", FlagWhisper.class, getClass().getClassLoader());
    whispersStoreBinding = (Binding<WhispersStore>) linker.requestBinding("sh.whisper.whipser.feed.store.WhispersStore", FlagWhisper.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Only field-injection dependencies are listed. The constructor takes no injected arguments,
    // so getBindings is left unchanged.
    injectMembersBindings.add(flagStoreBinding);
    injectMembersBindings.add(publisherBinding);
    injectMembersBindings.add(whispersStoreBinding);
  }

  /**
   * Returns a fully-injected instance of {@link sh.whisper.whipser.feed.usecase.FlagWhisper}.
   */
  @Override
  public FlagWhisper get() {
    // The FlagWhisper constructor also calls WApplication.inject, so fields may be set twice. The
    // values set here are the ones that stay.
    FlagWhisper result = new FlagWhisper();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of the provided instance.
   */
  @Override
  public void injectMembers(FlagWhisper object) {
    object.flagStore = flagStoreBinding.get();
    object.publisher = publisherBinding.get();
    object.whispersStore = whispersStoreBinding.get();
  }
}
