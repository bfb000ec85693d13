/*
 * Builds the app's singleton JobManager with a configuration that routes job injection, logging
 * and network checks through this package's helper classes.
 */
package sh.whisper.whipser.common.module;

import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.WApplication;

@Module(library = true)
public class JobManagerModule {

	@Provides
	@Singleton
	public JobManager providesJobManager() {
		Configuration configuration = new Configuration.Builder(WApplication.getInstance())
				.injector(new JobInjector(this))
				.customLogger(new JobLogger(this))
				.networkUtil(new NetworkMonitor()).build();
		return new JobManager(WApplication.getInstance(), configuration);
	}
}
