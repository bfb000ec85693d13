/*
 * Protocol-level error whose type stays 0, since no constructor here sets it.
 */
package unnamed;

public class ProtocolException extends ThriftException {

  protected int type = 0;

  public ProtocolException() {
  }

  public ProtocolException(String message) {
    super(message);
  }
}
