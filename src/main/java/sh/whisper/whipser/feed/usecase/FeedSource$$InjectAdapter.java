/*
 * A Dagger members injector that fills the three injected fields of FeedSource. attach must run
 * first: it asks the Linker for each binding by key, and the storage key carries the
 * Named("databaseStorage") qualifier. injectMembers then copies each binding's value into the
 * matching field. getDependencies reports the same three bindings as members dependencies so the
 * graph can check them.
 */
package sh.whisper.whipser.feed.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import sh.whisper.whipser.common.service.storage.Storage;
import sh.whisper.whipser.feed.store.WhispersStore;

/**
 * Members injector for the {@code @Inject} fields of {@link FeedSource}.
 */
public final class FeedSource$$InjectAdapter extends Binding<FeedSource>
    implements MembersInjector<FeedSource> {
  private Binding<WhispersStore> storeBinding;
  private Binding<FlagWhisper> filterBinding;
  private Binding<Storage> storageBinding;

  @Override public void injectMembers(FeedSource feedSource) {
    // Assigns the fields directly, which is why FeedSource keeps them non-private.
    feedSource.store = storeBinding.get();
    feedSource.filter = filterBinding.get();
    feedSource.storage = storageBinding.get();
  }

  public FeedSource$$InjectAdapter() {
    // The null provide key means this adapter only injects members. It does not construct
    // FeedSource instances.
    super(null, "members/sh.whisper.whipser.feed.usecase.FeedSource", false, FeedSource.class);
  }

  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    storeBinding = (Binding<WhispersStore>) linker.requestBinding("sh.whisper.whipser.feed.store.WhispersStore",
        FeedSource.class, getClass().getClassLoader());
    filterBinding = (Binding<FlagWhisper>) linker.requestBinding("sh.whisper.whipser.feed.usecase.FlagWhisper",
        FeedSource.class, getClass().getClassLoader());
    storageBinding = (Binding<Storage>) linker.requestBinding("@javax.inject.Named(\"databaseStorage\")/sh.whisper.whipser.common.service.storage.Storage",
        FeedSource.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(storeBinding);
    injectMembersBindings.add(filterBinding);
    injectMembersBindings.add(storageBinding);
  }
}
