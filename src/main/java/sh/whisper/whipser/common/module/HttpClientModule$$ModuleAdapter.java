/*
 * Registers HttpClientModule's two OkHttpClient providers with Dagger. The plain client goes under
 * its type key and the no-retry client under the same type with @Named("noRetryClient").
 */
package sh.whisper.whipser.common.module;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;

public final class HttpClientModule$$ModuleAdapter extends ModuleAdapter<HttpClientModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  @Override public HttpClientModule newModule() {
    return new HttpClientModule();
  }

  @Override public void getBindings(BindingsGroup map, HttpClientModule module) {
    // Keys are plain strings; the qualifier prefix is what keeps these two bindings of one type
    // apart.
    map.contributeProvidesBinding("com.squareup.okhttp.OkHttpClient", new OkHttpClientBinding(module));
    map.contributeProvidesBinding("@javax.inject.Named(\"noRetryClient\")/com.squareup.okhttp.OkHttpClient", new NoRetryClientBinding(module));
  }

  public HttpClientModule$$ModuleAdapter() {
    super(HttpClientModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, true);
  }
}
