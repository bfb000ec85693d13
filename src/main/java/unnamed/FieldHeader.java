/*
 * An immutable pair of a field's type byte and short id; the no-arg constructor sets both to zero.
 */
package unnamed;

public final class FieldHeader {
  public final byte type;
  public final short id;

  public FieldHeader() {
    this((byte)0, (short)0);
  }

  public FieldHeader(byte type, short id) {
    this.type = type;
    this.id = id;
  }
}
