/*
 * Skips one value of a given type code by reading and discarding it. It recurses into structs,
 * maps, sets and lists, so the protocol is left right after the whole value.
 */
package unnamed;

public class ProtocolUtil {
  
  /**
   * Integer.MAX_VALUE leaves the depth of the two-argument skip effectively unbounded.
   */
  private static int maxDepth = Integer.MAX_VALUE;
  
  public static void skip(Protocol prot, byte type) throws ThriftException {
    skip(prot, type, maxDepth);
  }
  
  /**
   * Skips over the next data element from the provided input Protocol object.
   * 
   * @param prot
   *          the protocol object to read from
   * @param type
   *          the type of the next value contained in the input
   * @param maxDepth
   *          the remaining nesting depth allowed
   * @throws ThriftException
   *           Thrown if there is a protocol exception while skipping
   */
  public static void skip(Protocol prot, byte type, int maxDepth) throws ThriftException {

    // Each nested level passes maxDepth minus 1. With maxDepth 2, a list of i32 passes because its
    // elements get 1, but a list of non-empty lists fails because the inner elements get 0.
    if (maxDepth <= 0) {
      throw new ThriftException("Maximum skip depth exceeded");
    }

    switch (type) {
      case 2: // bool
        prot.readBool();
        break;
      case 3: // byte
        prot.readByte();
        break;
      case 4: // double
        prot.readDouble();
        break;
      case 6: // i16
        prot.readI16();
        break;
      case 8: // i32
        prot.readI32();
        break;
      case 10: // i64
        prot.readI64();
        break;
      case 11: // string / binary
        prot.readBinary();
        break;
      case 12: // struct
        prot.readMessageBegin();
        while (true) {
          FieldHeader field = prot.readFieldBegin();
          // Type 0 ends the struct, so the stop field gets no readFieldEnd.
          if (field.type == 0) { // stop
            break;
          }
          ProtocolUtil.skip(prot, field.type, maxDepth - 1);
          prot.readFieldEnd();
        }
        prot.readMessageEnd();
        break;
      case 13: // map
        MapHeader map = prot.readMapBegin();
        // Key and value alternate in each entry, so both are skipped in one loop. A size of 0 or
        // less reads only the header and the end.
        for (int i = 0; i < map.size; i++) {
          ProtocolUtil.skip(prot, map.keyType, maxDepth - 1);
          ProtocolUtil.skip(prot, map.valueType, maxDepth - 1);
        }
        prot.readMapEnd();
        break;
      case 14: // set
        SetHeader set = prot.readSetBegin();
        for (int i = 0; i < set.size; i++) {
          ProtocolUtil.skip(prot, set.elementType, maxDepth - 1);
        }
        prot.readSetEnd();
        break;
      case 15: // list
        ListHeader list = prot.readListBegin();
        for (int i = 0; i < list.size; i++) {
          ProtocolUtil.skip(prot, list.type, maxDepth - 1);
        }
        prot.readListEnd();
        break;
      // Unknown type codes read nothing and leave the protocol position unchanged.
      default:
        break;
    }
  }
}
