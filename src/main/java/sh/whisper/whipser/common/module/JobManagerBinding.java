/*
 * Exposes JobManagerModule.providesJobManager to Dagger as the provider for the JobManager key,
 * marked singleton and library.
 */
package sh.whisper.whipser.common.module;

import com.path.android.jobqueue.JobManager;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class JobManagerBinding extends ProvidesBinding<JobManager> implements Provider<JobManager> {
  private final JobManagerModule module;

  public JobManagerBinding(JobManagerModule module) {
    super("com.path.android.jobqueue.JobManager", true, "sh.whisper.whipser.common.module.JobManagerModule", "providesJobManager");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public JobManager get() {
    // Each call builds a new JobManager; the singleton flag makes Dagger keep only the first.
    return module.providesJobManager();
  }
}
