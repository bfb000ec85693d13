/*
 * Binds the @Named("noRetryClient") OkHttpClient key to HttpClientModule.providesNoRetryClient, so
 * Dagger can hand out the client that does not retry failed connections.
 */
package sh.whisper.whipser.common.module;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class NoRetryClientBinding extends ProvidesBinding<OkHttpClient> implements Provider<OkHttpClient> {
  private final HttpClientModule module;

  public NoRetryClientBinding(HttpClientModule module) {
    // The qualifier is part of the key, so a request for an unqualified OkHttpClient never
    // resolves here.
    super("@javax.inject.Named(\"noRetryClient\")/com.squareup.okhttp.OkHttpClient", true, "sh.whisper.whipser.common.module.HttpClientModule", "providesNoRetryClient");
    this.module = module;
    setLibrary(true);
  }

  @Override
  public OkHttpClient get() {
    return module.providesNoRetryClient();
  }
}
