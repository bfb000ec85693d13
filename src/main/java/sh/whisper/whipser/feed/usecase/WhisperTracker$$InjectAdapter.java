package sh.whisper.whipser.feed.usecase;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.feed.client.WhisperTrackerClient;

/**
 * A {@code Binding} of {@link sh.whisper.whipser.feed.usecase.WhisperTracker} which
 * supports field injection and construction using the default constructor.
 */
public final class WhisperTracker$$InjectAdapter extends Binding<WhisperTracker> implements MembersInjector<WhisperTracker>, Provider<WhisperTracker> {
  /**
   * Set during attach. injectMembers fails with null if called before linking.
   */
  private Binding<WhisperTrackerClient> whisperTrackerClientBinding;

  public WhisperTracker$$InjectAdapter() {
    // Constructor-capable binding with members injection. NOT_SINGLETON creates a tracker on each
    // get().
    super("sh.whisper.whipser.feed.usecase.WhisperTracker", "members/sh.whisper.whipser.feed.usecase.WhisperTracker", NOT_SINGLETON, WhisperTracker.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The key string must match the full WhisperTrackerClient class name.
    whisperTrackerClientBinding = (Binding<WhisperTrackerClient>) linker.requestBinding("sh.whisper.whipser.feed.client.WhisperTrackerClient", WhisperTracker.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependency information, such as for cyclical graph detection.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The single field dependency is reported so the linker can check for cycles.
    injectMembersBindings.add(whisperTrackerClientBinding);
  }

  /**
   * Returns a fully-injected instance of {@link sh.whisper.whipser.feed.usecase.WhisperTracker}.
   */
  @Override
  public WhisperTracker get() {
    // The constructor self-injects, and the client field is assigned again here.
    WhisperTracker result = new WhisperTracker();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of the provided instance.
   */
  @Override
  public void injectMembers(WhisperTracker object) {
    object.client = whisperTrackerClientBinding.get();
  }
}
