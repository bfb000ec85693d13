package sh.whisper.whipser.feed.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.feed.client.WhisperClient;
import sh.whisper.whipser.feed.store.WhispersStore;
import sh.whisper.whipser.publish.usecase.HeartPublisher;

/**
 * A {@code Binding} of {@link sh.whisper.whipser.feed.usecase.WhisperUpdater} which
 * supports field injection and construction using the default constructor.
 */
public final class WhisperUpdater$$InjectAdapter extends Binding<WhisperUpdater> implements MembersInjector<WhisperUpdater>, Provider<WhisperUpdater> {
  /**
   * Assigned in attach and used in injectMembers. Injection before linking leaves nulls.
   */
  private Binding<WhispersStore> whispersStoreBinding;
  private Binding<WhisperClient> whisperClientBinding;
  private Binding<HeartPublisher> heartPublisherBinding;

  public WhisperUpdater$$InjectAdapter() {
    // Supports construction through the default constructor and members injection. NOT_SINGLETON
    // returns a new updater each time.
    super("sh.whisper.whipser.feed.usecase.WhisperUpdater", "members/sh.whisper.whipser.feed.usecase.WhisperUpdater", NOT_SINGLETON, WhisperUpdater.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // Keys follow full class names. A rename of WhispersStore, WhisperClient or HeartPublisher
    // must be mirrored here.
    whispersStoreBinding = (Binding<WhispersStore>) linker.requestBinding("sh.whisper.whipser.feed.store.WhispersStore", WhisperUpdater.class, getClass().getClassLoader());
    whisperClientBinding = (Binding<WhisperClient>) linker.requestBinding("sh.whisper.whipser.feed.client.WhisperClient", WhisperUpdater.class, getClass().getClassLoader());
    heartPublisherBinding = (Binding<HeartPublisher>) linker.requestBinding("sh.whisper.whipser.publish.usecase.HeartPublisher", WhisperUpdater.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are field dependencies for cycle detection. No constructor dependency goes into
    // getBindings.
    injectMembersBindings.add(whispersStoreBinding);
    injectMembersBindings.add(whisperClientBinding);
    injectMembersBindings.add(heartPublisherBinding);
  }

  /**
   * Returns a fully-injected instance of {@link sh.whisper.whipser.feed.usecase.WhisperUpdater}.
   */
  @Override
  public WhisperUpdater get() {
    // The constructor already self-injects. These assignments overwrite those fields with the same
    // bindings.
    WhisperUpdater result = new WhisperUpdater();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of the provided instance.
   */
  @Override
  public void injectMembers(WhisperUpdater object) {
    // Each field comes from its own linked binding, so their order is irrelevant.
    object.whispersStore = whispersStoreBinding.get();
    object.whisperClient = whisperClientBinding.get();
    object.heartPublisher = heartPublisherBinding.get();
  }
}
