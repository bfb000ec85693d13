/*
 * Transport error carrying an int type. StreamTransport uses 1 for a missing stream, 4 for end of
 * stream and 0 for a wrapped IOException.
 */
package unnamed;

public class TransportException extends ThriftException {

  protected int type = 0;

  public TransportException() {
  }

  public TransportException(int type) {
    this.type = type;
  }

  public TransportException(int type, String message) {
    super(message);
    this.type = type;
  }

  public TransportException(int type, Throwable cause) {
    super(cause);
    this.type = type;
  }

  public TransportException(String message) {
    super(message);
  }
}
