/*
 * HTTP verbs a request may use; the constant's name is sent as the method string.
 */
package unnamed;

public enum HttpMethod {
    GET, POST, PUT, DELETE
}
