/*
 * Routes dependency injection for each job the queue hands it to WApplication.inject.
 */
package sh.whisper.whipser.common.module;

import com.path.android.jobqueue.BaseJob;
import com.path.android.jobqueue.di.DependencyInjector;

import sh.whisper.whipser.WApplication;

class JobInjector implements DependencyInjector {

	final JobManagerModule module;

	JobInjector(JobManagerModule module) {
		this.module = module;
	}

	@Override
	public void inject(BaseJob baseJob) {
		WApplication.inject(baseJob);
	}
}
