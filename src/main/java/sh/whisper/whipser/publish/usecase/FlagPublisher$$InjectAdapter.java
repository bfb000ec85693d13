package sh.whisper.whipser.publish.usecase;

import com.path.android.jobqueue.JobManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.publish.store.PublishStore;

/**
 * Dagger binding that builds FlagPublisher and fills its store and job manager.
 */
public final class FlagPublisher$$InjectAdapter extends Binding<FlagPublisher> implements MembersInjector<FlagPublisher>, Provider<FlagPublisher> {
  private Binding<JobManager> jobManager;
  private Binding<PublishStore> store;

  public FlagPublisher$$InjectAdapter() {
    // NOT_SINGLETON makes each request build a new FlagPublisher.
    super("sh.whisper.whipser.publish.usecase.FlagPublisher", "members/sh.whisper.whipser.publish.usecase.FlagPublisher", NOT_SINGLETON, FlagPublisher.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    // The keys must match the keys the module provides, or linking fails.
    jobManager = (Binding<JobManager>) linker.requestBinding("com.path.android.jobqueue.JobManager", FlagPublisher.class, getClass().getClassLoader());
    store = (Binding<PublishStore>) linker.requestBinding("sh.whisper.whipser.publish.store.PublishStore", FlagPublisher.class, getClass().getClassLoader());
  }

  /**
   * Used internally gather a complete list of the transitive dependencies
   * of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both dependencies are members-injected fields, not constructor arguments.
    injectMembersBindings.add(jobManager);
    injectMembersBindings.add(store);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   */
  @Override
  public FlagPublisher get() {
    // The constructor already calls WApplication.inject, so the fields are set a second time here.
    FlagPublisher result = new FlagPublisher();
    injectMembers(result);
    return result;
  }

  /**
   * Populates {@code object}'s injectable members.
   */
  @Override
  public void injectMembers(FlagPublisher object) {
    object.jobManager = jobManager.get();
    object.store = store.get();
  }

}
