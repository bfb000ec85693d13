/*
 * Immutable element type and count of a set.
 */
package unnamed;

public final class SetHeader {
  public final byte elementType;
  public final int size;
  
  public SetHeader() {
    this((byte)0, 0);
  }

  public SetHeader(byte elementType, int size) {
    this.elementType = elementType;
    this.size = size;
  }
  
  /**
   * Copies type and size, so a list header read from the wire can serve as a set header.
   */
  public SetHeader(ListHeader listHeader) {
    this(listHeader.type, listHeader.size);
  }
}
