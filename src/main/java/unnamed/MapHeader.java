/*
 * An immutable description of a map: the key and value type bytes and the entry count. The no-arg
 * constructor sets every field to zero.
 */
package unnamed;

public final class MapHeader {
  public final byte keyType;
  public final byte valueType;
  public final int size;

  public MapHeader() {
    this((byte)0, (byte)0, 0);
  }

  public MapHeader(byte keyType, byte valueType, int size) {
    this.keyType = keyType;
    this.valueType = valueType;
    this.size = size;
  }
}
