/*
 * Receives the outcome of a request: either the parsed result or an ApiException.
 */
package unnamed;

public interface ResultListener<T> {
    public void onSuccess(T result);

    public void onError(ApiException e);
}
