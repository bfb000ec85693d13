/*
 * Builds a new BinaryProtocol over the given transport on every call.
 */
package unnamed;

public class DefaultProtocolFactory implements ProtocolFactory {

  public DefaultProtocolFactory() {
  }

  public Protocol createProtocol(Transport transport) {
    return new BinaryProtocol(transport);
  }
}
