/*
 * Declares the read and write calls a wire format must supply for messages, fields, maps, lists,
 * sets and scalars, all over the shared transport field. Writers call begin, then the values, then
 * end, in matching pairs, and close a struct's fields with writeFieldStop. Readers follow the same
 * order and stop when a field header reports the stop type. Read calls can fail with
 * ThriftException and most write calls with TransportException.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class Protocol {

  /**
   * Set once by the constructor; subclasses use it for all byte input and output.
   */
  protected Transport transport;

  public abstract void writeMessageBegin(MessageHeader header);

  public abstract void writeMessageEnd();

  public abstract void writeFieldBegin(FieldHeader field) throws TransportException;

  public abstract void writeFieldEnd();

  public abstract void writeFieldStop() throws TransportException;

  public abstract void writeMapBegin(MapHeader map) throws TransportException;

  public abstract void writeMapEnd();

  public abstract void writeListBegin(ListHeader list) throws TransportException;

  public abstract void writeListEnd();

  public abstract void writeSetBegin(SetHeader set) throws TransportException;

  public abstract void writeSetEnd();

  public abstract void writeBool(boolean value) throws TransportException;

  public abstract void writeI32(int value) throws TransportException;

  public abstract void writeI64(long value) throws TransportException;

  public abstract void writeString(String value) throws ThriftException;

  public abstract void writeBinary(ByteBuffer value) throws TransportException;

  public abstract MessageHeader readMessageBegin();

  public abstract void readMessageEnd();

  public abstract FieldHeader readFieldBegin() throws ThriftException;

  public abstract void readFieldEnd();

  public abstract MapHeader readMapBegin() throws ThriftException;

  public abstract void readMapEnd();

  public abstract ListHeader readListBegin() throws ThriftException;

  public abstract void readListEnd();

  public abstract SetHeader readSetBegin() throws ThriftException;

  public abstract void readSetEnd();

  public abstract boolean readBool() throws ThriftException;

  /**
   * Byte, i16 and double have readers but no writers, so ProtocolUtil.skip can still pass over
   * such values.
   */
  public abstract byte readByte() throws ThriftException;

  public abstract short readI16() throws ThriftException;

  public abstract int readI32() throws ThriftException;

  public abstract long readI64() throws ThriftException;

  public abstract double readDouble() throws ThriftException;

  public abstract String readString() throws ThriftException;

  public abstract ByteBuffer readBinary() throws ThriftException;

  protected Protocol(Transport transportParam) {
    this.transport = transportParam;
  }

  /**
   * Empty here, so calling it on a protocol that does not override it changes nothing.
   */
  public void reset() {
  }
}
