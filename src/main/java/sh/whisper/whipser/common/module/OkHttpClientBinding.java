/*
 * Serves the unqualified OkHttpClient key from HttpClientModule.providesClient, the client with
 * the disk cache, as a singleton library binding.
 */
package sh.whisper.whipser.common.module;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class OkHttpClientBinding extends ProvidesBinding<OkHttpClient> implements Provider<OkHttpClient> {
  private final HttpClientModule module;

  public OkHttpClientBinding(HttpClientModule module) {
    super("com.squareup.okhttp.OkHttpClient", true, "sh.whisper.whipser.common.module.HttpClientModule", "providesClient");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public OkHttpClient get() {
    // Builds a fresh client on each call; Dagger keeps the first one.
    return module.providesClient();
  }
}
