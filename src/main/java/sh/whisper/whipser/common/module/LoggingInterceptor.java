/*
 * Logs each HTTP call made through the OkHttp clients. It logs the URL before sending, then the
 * status and elapsed time, plus the error body for unsuccessful responses, or a failure line when
 * an IOException is thrown.
 */
package sh.whisper.whipser.common.module;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import unnamed.Logger;

class LoggingInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();

    // nanoTime is monotonic, so changes to the wall clock do not affect the measured time.
    long start = System.nanoTime();
    String requestFormat = String.format("Sending request %s", request.url());
    Logger.debug("OkHttpClient", requestFormat);

    try {
      Response response = chain.proceed(request);
      long end = System.nanoTime();
      // Converts nanoseconds to milliseconds: 12,345,678 ns / 1e6 = 12.345678, which %.1f prints
      // as 12.3ms.
      double duration = (double) (end - start) / 1e6d;
      // isSuccessful means a code from 200 to 299; every other code takes the branch that logs the
      // body.
      if (response.isSuccessful()) {
        String format = String.format("Received %d response for %s in %.1fms", response.code(), request.url(), duration);
        Logger.debug("OkHttpClient", format);
      } else {
        // Reading the body consumes it, so the response is rebuilt with a copy of the error body
        // for callers.
        ResponseBody body = response.body();
        String bodyString = body.string();
        String format = String.format("Received %d response for %s in %.1fms%n%s", response.code(), request.url(), duration, bodyString);
        Logger.info("OkHttpClient", format);
        response = response.newBuilder().body(ResponseBody.create(body.contentType(), bodyString)).build();
      }
      return response;
    } catch (IOException e) {
      long end = System.nanoTime();
      double duration = (double) (end - start) / 1e6d;
      String format = String.format("Failed to receive response for %s in %.1fms", request.url(), duration);
      Logger.info("OkHttpClient", format);
      // Rethrown unchanged so the caller still sees the failure; only IOException is timed and
      // logged here.
      throw e;
    }
  }
}
