/*
 * Immutable message name; the no-arg form uses an empty name.
 */
package unnamed;

public final class MessageHeader {
  public final String name;
  
  public MessageHeader() {
    this("");
  }
  
  public MessageHeader(String name) {
    this.name = name;
  }
}
