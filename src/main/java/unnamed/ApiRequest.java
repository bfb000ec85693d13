package unnamed;

/**
 * A request object that a JsonEncoder turns into JSON.
 */
public interface ApiRequest {
}
