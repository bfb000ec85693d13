package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Thrift binary encoding: big-endian numbers, strings and binaries as an i32 length then the bytes,
 * a field as its type byte and i16 id, a struct ended by a stop byte (struct begin/end write nothing).
 */
public class BinaryProtocol extends Protocol {

  private static final Charset UTF8 = Charset.forName("UTF-8");

  private final byte[] buf = new byte[8];

  public BinaryProtocol(Transport transport) {
    super(transport);
  }

  public void writeMessageBegin(MessageHeader header) {
  }

  public void writeMessageEnd() {
  }

  public void writeFieldBegin(FieldHeader field) throws TransportException {
    writeByte(field.type);
    writeI16(field.id);
  }

  public void writeFieldEnd() {
  }

  public void writeFieldStop() throws TransportException {
    writeByte((byte)0);
  }

  public void writeMapBegin(MapHeader map) throws TransportException {
    writeByte(map.keyType);
    writeByte(map.valueType);
    writeI32(map.size);
  }

  public void writeMapEnd() {
  }

  public void writeListBegin(ListHeader list) throws TransportException {
    writeByte(list.type);
    writeI32(list.size);
  }

  public void writeListEnd() {
  }

  public void writeSetBegin(SetHeader set) throws TransportException {
    writeByte(set.elementType);
    writeI32(set.size);
  }

  public void writeSetEnd() {
  }

  public void writeBool(boolean value) throws TransportException {
    writeByte(value ? (byte)1 : (byte)0);
  }

  private void writeByte(byte value) throws TransportException {
    buf[0] = value;
    transport.write(buf, 0, 1);
  }

  private void writeI16(short value) throws TransportException {
    writeBigEndian(value, 2);
  }

  public void writeI32(int value) throws TransportException {
    writeBigEndian(value, 4);
  }

  public void writeI64(long value) throws TransportException {
    writeBigEndian(value, 8);
  }

  private void writeBigEndian(long value, int size) throws TransportException {
    for (int i = size - 1; i >= 0; i--) {
      buf[i] = (byte)value;
      value >>= 8;
    }
    transport.write(buf, 0, size);
  }

  public void writeString(String value) throws ThriftException {
    byte[] bytes = value.getBytes(UTF8);
    writeI32(bytes.length);
    transport.write(bytes, 0, bytes.length);
  }

  public void writeBinary(ByteBuffer value) throws TransportException {
    int length = value.limit() - value.position();
    writeI32(length);
    transport.write(value.array(), value.position() + value.arrayOffset(), length);
  }

  public MessageHeader readMessageBegin() {
    return new MessageHeader();
  }

  public void readMessageEnd() {
  }

  public FieldHeader readFieldBegin() throws ThriftException {
    byte type = readByte();
    short id = type == 0 ? 0 : readI16();
    return new FieldHeader(type, id);
  }

  public void readFieldEnd() {
  }

  public MapHeader readMapBegin() throws ThriftException {
    return new MapHeader(readByte(), readByte(), readSize());
  }

  public void readMapEnd() {
  }

  public ListHeader readListBegin() throws ThriftException {
    return new ListHeader(readByte(), readSize());
  }

  public void readListEnd() {
  }

  public SetHeader readSetBegin() throws ThriftException {
    return new SetHeader(readByte(), readSize());
  }

  public void readSetEnd() {
  }

  public boolean readBool() throws ThriftException {
    return readByte() == 1;
  }

  public byte readByte() throws ThriftException {
    transport.readAll(buf, 0, 1);
    return buf[0];
  }

  public short readI16() throws ThriftException {
    return (short)readBigEndian(2);
  }

  public int readI32() throws ThriftException {
    return (int)readBigEndian(4);
  }

  public long readI64() throws ThriftException {
    return readBigEndian(8);
  }

  private long readBigEndian(int size) throws ThriftException {
    transport.readAll(buf, 0, size);
    long value = 0;
    for (int i = 0; i < size; i++) {
      value = (value << 8) | (buf[i] & 0xff);
    }
    // sign-extend from the read width
    int shift = 64 - 8 * size;
    return (value << shift) >> shift;
  }

  public double readDouble() throws ThriftException {
    return Double.longBitsToDouble(readI64());
  }

  public String readString() throws ThriftException {
    return new String(readBytes(), UTF8);
  }

  public ByteBuffer readBinary() throws ThriftException {
    return ByteBuffer.wrap(readBytes());
  }

  private int readSize() throws ThriftException {
    int size = readI32();
    if (size < 0) {
      throw new ProtocolException("Negative length: " + size);
    }
    return size;
  }

  private byte[] readBytes() throws ThriftException {
    byte[] bytes = new byte[readSize()];
    transport.readAll(bytes, 0, bytes.length);
    return bytes;
  }
}
