/*
 * Plugs into a Result chain as a Continuation. The key given to forKey, forVoidKey or the
 * constructor becomes the message passed to the app's reportError.
 */
package unnamed;

import sh.whisper.whipser.WApplication;

// Reports the error of a faulted result and passes the result on unchanged.
public class LoggingTransformer<T> implements Continuation<T, Result<T>> {

	private final String key;

	public LoggingTransformer(String key) {
		this.key = key;
	}

	public Result<T> trackResult(Result<T> result) {
		if (result.isFaulted())
			WApplication.getAnalytics().reportError(key, result.getError());
		return result;
	}

	@Override
	public Result<T> then(Result<T> result) {
		return trackResult(result);
	}

	public static <T> Continuation<T, Result<T>> forKey(String key) {
		return new LoggingTransformer<T>(key);
	}

	public static Continuation<Void, Result<Void>> forVoidKey(String key) {
		return new LoggingTransformer<Void>(key);
	}


}
