/*
 * The constructor fills both OkHttpClient fields through WApplication.inject. A subclass can
 * therefore call getHttpClient or getWriteClient as soon as its own constructor body runs.
 */
package sh.whisper.whipser.common.client;

import com.squareup.okhttp.OkHttpClient;

import javax.inject.Inject;
import javax.inject.Named;

import sh.whisper.whipser.WApplication;

/**
 * Base of the API clients. It is injected when built and hands out the app's two HTTP clients:
 * the general one, and one that does not retry after a connection failure, for requests that
 * change data on the server.
 */
public class BaseClient {
    @Inject
    OkHttpClient httpClient;

    @Inject
    @Named("noRetryClient")
    OkHttpClient writeClient;

    public BaseClient() {
        WApplication.inject(this);
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }

    public OkHttpClient getWriteClient() {
        return writeClient;
    }
}
