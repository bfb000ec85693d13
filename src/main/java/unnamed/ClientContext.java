package unnamed;

/**
 * The client a request is sent through.
 */
public interface ClientContext {
}
