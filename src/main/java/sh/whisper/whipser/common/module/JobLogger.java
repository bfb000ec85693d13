/*
 * Sends the job queue's log output to Logger, tagged with JobManager's class name, after
 * formatting the message with String.format.
 */
package sh.whisper.whipser.common.module;

import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.log.CustomLogger;

import unnamed.Logger;

class JobLogger implements CustomLogger {

	final JobManagerModule module;

	JobLogger(JobManagerModule module) {
		this.module = module;
	}

	@Override
	public boolean isDebugEnabled() {
		// Returning true lets the queue pass its debug messages through to d().
		return true;
	}

	@Override
	public void d(String text, Object... args) {
		// Levels are remapped: debug goes to verbose, an error with a throwable to debugWithError,
		// and an error without one to info.
		Logger.verbose(JobManager.class.getName(), String.format(text, args));
	}

	@Override
	public void e(Throwable t, String text, Object... args) {
		Logger.debugWithError(JobManager.class.getName(), String.format(text, args), t);
	}

	@Override
	public void e(String text, Object... args) {
		Logger.info(JobManager.class.getName(), String.format(text, args));
	}
}
