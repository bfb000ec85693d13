/*
 * Loads each asset font path once and keeps it in one process-wide map. A null path returns the
 * default normal typeface without caching.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

public enum TypefaceCache {
	INSTANCE;

	private final Map<String, Typeface> cache = new ConcurrentHashMap<String, Typeface>();
	private final Object lock = new Object();

	public Typeface getTypeface(Context context, String path) {
		Typeface tf = path == null ? null : cache.get(path);
		if (path == null) {
			tf = Typeface.defaultFromStyle(Typeface.NORMAL);
		} else if (tf == null) {
			// Checks again under the lock, so concurrent callers load a path only once. A failed
			// load caches the default typeface, so a bad path is not tried again.
			synchronized (lock) {
				tf = cache.get(path);
				if (tf == null) {
					try {
						tf = Typeface.createFromAsset(context.getAssets(), path);
					} catch (Exception e) {
						tf = Typeface.defaultFromStyle(Typeface.NORMAL);
					}
					cache.put(path, tf);
				}
			}
		}
		return tf;
	}

}
