/*
 * Immutable element type and count of a list; the default is type 0 and size 0.
 */
package unnamed;

public final class ListHeader {
  public final byte type;
  public final int size;
  
  public ListHeader() {
    this((byte)0,  0);
  }
  
  public ListHeader(byte type, int size) {
    this.type = type;
    this.size = size;
  }
}
