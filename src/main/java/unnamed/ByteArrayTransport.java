/*
 * Reads from an in-memory byte array, between a moving position and a fixed limit; writing always
 * throws.
 */
package unnamed;

public final class ByteArrayTransport extends Transport {

  private byte[] buffer;

  private int position;

  private int limit;

  /**
   * Clamps len to the bytes left. With 10 bytes, position 8 and len 5, it copies 2, moves to 10
   * and returns 2. At the limit it returns 0, which makes Transport.readAll throw.
   */
  public int read(byte[] b, int off, int len) {
    int count = getBytesRemaining();
    if (len > count) {
      len = count;
    }
    if (len > 0) {
      System.arraycopy(buffer, position, b, off, len);
      consumeBuffer(len);
    }
    return len;
  }

  @Override
  public void consumeBuffer(int len) {
    position += len;
  }

  public void setBuffer(byte[] buffer) {
    resetBuffer(buffer, 0, buffer.length);
  }

  @Override
  public byte[] getBuffer() {
    return buffer;
  }

  @Override
  public int getBufferPosition() {
    return position;
  }

  @Override
  public void write(byte[] b, int off, int len) {
    throw new UnsupportedOperationException("No writing allowed!");
  }

  @Override
  public int getBytesRemaining() {
    return limit - position;
  }

  /**
   * The limit is offset plus length, so reads stop there even when the array runs further.
   */
  public void resetBuffer(byte[] buffer, int offset, int length) {
    this.buffer = buffer;
    position = offset;
    limit = offset + length;
  }
}
