package sh.whisper.whipser.publish.usecase;

import com.path.android.jobqueue.JobManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.publish.store.PublishStore;

/**
 * Dagger binding that builds ReplyPublisher and fills its store and job manager.
 */
public final class ReplyPublisher$$InjectAdapter extends Binding<ReplyPublisher> implements MembersInjector<ReplyPublisher>, Provider<ReplyPublisher> {
  private Binding<PublishStore> store;
  private Binding<JobManager> jobManager;

  public ReplyPublisher$$InjectAdapter() {
    // NOT_SINGLETON makes each request build a new ReplyPublisher.
    super("sh.whisper.whipser.publish.usecase.ReplyPublisher", "members/sh.whisper.whipser.publish.usecase.ReplyPublisher", NOT_SINGLETON, ReplyPublisher.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The keys must match the keys the module provides, or linking fails.
    store = (Binding<PublishStore>) linker.requestBinding("sh.whisper.whipser.publish.store.PublishStore", ReplyPublisher.class, getClass().getClassLoader());
    jobManager = (Binding<JobManager>) linker.requestBinding("com.path.android.jobqueue.JobManager", ReplyPublisher.class, getClass().getClassLoader());
  }

  /**
   * Used internally gather a complete list of the transitive dependencies
   * of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies are members-injected fields, not constructor arguments.
    injectMembersBindings.add(store);
    injectMembersBindings.add(jobManager);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   */
  @Override
  public ReplyPublisher get() {
    // The constructor already injects itself, so these fields get assigned again here.
    ReplyPublisher result = new ReplyPublisher();
    injectMembers(result);
    return result;
  }

  /**
   * Populates {@code object}'s injectable members.
   */
  @Override
  public void injectMembers(ReplyPublisher object) {
    object.store = store.get();
    object.jobManager = jobManager.get();
  }

}
