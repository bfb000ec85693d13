/*
 * Supplies one singleton CacheHolder, built from the application instance, for injection across
 * the graph.
 */
package sh.whisper.whipser.common.module;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import sh.whisper.whipser.WApplication;

import unnamed.CacheHolder;

@Module(library = true)
public class ImageModule {

	@Provides
	@Singleton
	public CacheHolder provideImageProcessor() {
		return new CacheHolder(WApplication.getInstance());
	}
}
