/*
 * Builds the two singleton OkHttpClient instances that the app injects. Both get a 15 second
 * connect timeout and the LoggingInterceptor, but only the default client has a disk cache, and
 * only the named one turns off retry on connection failure.
 */
package sh.whisper.whipser.common.module;

import com.squareup.okhttp.Cache;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import sh.whisper.whipser.WApplication;

@Module(library = true)
public class HttpClientModule {

  /**
   * The response cache, in the app's cache directory.
   */
  private Cache createCache() {
    File cacheDir = new File(WApplication.getInstance().getCacheDir(), "request_cache");
    if (!cacheDir.exists()) {
      cacheDir.mkdirs();
    }
    // Size limit is 5 * 1024 * 1024 = 5,242,880 bytes, that is 5 MiB.
    return new Cache(cacheDir, 5 * 1024 * 1024);
  }

  @Provides
  @Singleton
  public OkHttpClient providesClient() {

    OkHttpClient okHttpClient = new OkHttpClient();
    okHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
    okHttpClient.setCache(createCache());
    // Added as an application interceptor, so it runs once per call rather than once per network
    // attempt.
    okHttpClient.interceptors().add(new LoggingInterceptor());
    return okHttpClient;
  }

  @Provides
  @Named("noRetryClient")
  @Singleton
  public OkHttpClient providesNoRetryClient() {
    OkHttpClient okHttpClient = new OkHttpClient();
    okHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
    okHttpClient.interceptors().add(new LoggingInterceptor());
    okHttpClient.setRetryOnConnectionFailure(false);
    return okHttpClient;
  }
}
