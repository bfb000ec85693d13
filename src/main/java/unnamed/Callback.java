package unnamed;

/**
 * Receives the outcome of a request.
 */
public interface Callback {
}
