/*
 * Dagger binding that creates WhisperPublisher objects and fills their three injected fields.
 * attach looks up the bindings for the store, the job manager and ImageManager by key. It must run
 * before get or injectMembers, which read those bindings.
 */
package sh.whisper.whipser.publish.usecase;

import com.path.android.jobqueue.JobManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import sh.whisper.whipser.publish.store.PublishStore;

public final class WhisperPublisher$$InjectAdapter extends Binding<WhisperPublisher> implements MembersInjector<WhisperPublisher>, Provider<WhisperPublisher> {
  private Binding<PublishStore> publishStore;
  private Binding<JobManager> jobManager;
  private Binding<ImageManager> lazyImageManager;

  /**
   * NOT_SINGLETON: each call to get builds a new WhisperPublisher.
   */
  public WhisperPublisher$$InjectAdapter() {
    super("sh.whisper.whipser.publish.usecase.WhisperPublisher", "members/sh.whisper.whipser.publish.usecase.WhisperPublisher", NOT_SINGLETON, WhisperPublisher.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    publishStore = (Binding<PublishStore>) linker.requestBinding("sh.whisper.whipser.publish.store.PublishStore", WhisperPublisher.class, getClass().getClassLoader());
    jobManager = (Binding<JobManager>) linker.requestBinding("com.path.android.jobqueue.JobManager", WhisperPublisher.class, getClass().getClassLoader());
    // The ImageManager binding is also not a singleton, so each injection builds a new
    // ImageManager with its own disk cache.
    lazyImageManager = (Binding<ImageManager>) linker.requestBinding("sh.whisper.whipser.publish.usecase.ImageManager", WhisperPublisher.class, getClass().getClassLoader());
  }

  /**
   * Used internally gather a complete list of the transitive dependencies
   * of this binding.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // These are listed only as member-injection dependencies, because the object is built by its
    // no-argument constructor.
    injectMembersBindings.add(publishStore);
    injectMembersBindings.add(jobManager);
    injectMembersBindings.add(lazyImageManager);
  }

  /**
   * Returns the fully provisioned instance satisfying this binding.
   */
  @Override
  public WhisperPublisher get() {
    // The WhisperPublisher constructor already calls WApplication.inject, so the fields are
    // assigned there and then assigned again by injectMembers.
    WhisperPublisher result = new WhisperPublisher();
    injectMembers(result);
    return result;
  }

  /**
   * Populates {@code object}'s injectable members.
   */
  @Override
  public void injectMembers(WhisperPublisher object) {
    object.publishStore = publishStore.get();
    object.jobManager = jobManager.get();
    object.lazyImageManager = lazyImageManager.get();
  }

}
