/*
 * Creates JobManagerModule for Dagger and registers its lone JobManager provider. It injects no
 * classes and includes no other modules.
 */
package sh.whisper.whipser.common.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class JobManagerModule$$ModuleAdapter extends ModuleAdapter<JobManagerModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  @Override public JobManagerModule newModule() {
    return new JobManagerModule();
  }

  @Override public void getBindings(BindingsGroup map, JobManagerModule module) {
    // The key is the fully qualified class name with no qualifier, matching an unannotated
    // JobManager injection point.
    map.contributeProvidesBinding("com.path.android.jobqueue.JobManager", new JobManagerBinding(module));
  }

  public JobManagerModule$$ModuleAdapter() {
    super(JobManagerModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }
}
