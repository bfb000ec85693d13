/*
 * Makes a Protocol for a transport; it is Serializable so that objects holding a factory can be
 * serialized.
 */
package unnamed;

import java.io.Serializable;

public interface ProtocolFactory extends Serializable{

  public Protocol createProtocol(Transport transport);
}
