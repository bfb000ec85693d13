/*
 * Base byte channel: subclasses supply read and write, and readAll and write(buf) build on them.
 * The buffer methods report no direct buffer by default, so callers get null, position 0 and -1
 * remaining unless a subclass such as ByteArrayTransport overrides them.
 */
package unnamed;

public abstract class Transport {

  /**
   * Reads up to len bytes into buffer buf, starting at offset off.
   *
   * @param buf Array to read into
   * @param off Index to start reading at
   * @param len Maximum number of bytes to read
   * @return The number of bytes actually read, which may be less than len
   * @throws TransportException if there was an error reading data
   */
  public abstract int read(byte[] buf, int off, int len)
      throws TransportException;

  /**
   * Does nothing here, since there is no buffer to advance.
   */
  public void consumeBuffer(int len) {

  }

  public byte[] getBuffer(){
    return null;
  }

  public int getBufferPosition(){
    return 0;
  }

  /**
   * Writes the buffer to output
   *
   * @param buf buffer
   * @throws TransportException if an error occurs writing data
   */
  public void write(byte[] buf) throws TransportException {
    // Writes the whole array; a null buf throws NullPointerException at buf.length.
    write(buf, 0, buf.length);
  }

  /**
   * Writes up to len bytes from the buffer.
   *
   * @param buf The output data buffer
   * @param off The offset to start writing from
   * @param len The number of bytes to write
   * @throws TransportException if there was an error writing data
   */
  public abstract void write(byte[] buf, int off, int len)
      throws TransportException;

  /**
   * Return the remaining bytes in underlying buffer.
   *
   */
  public int getBytesRemaining(){
    return -1;
  }

  /**
   * Reads until len bytes have been read.
   *
   * @return The number of bytes actually read
   * @throws TransportException if there was an error reading data
   */
  public int readAll(byte[] buf, int off, int len)
      throws TransportException {
    // Loops until len bytes have arrived. For len 10, reads of 4 and then 6 return 10. A read of 0
    // or less throws instead of looping forever.
    int have = 0;
    int ret;
    while (have < len) {
      ret = read(buf, off + have, len - have);
      if (ret <= 0) {
        throw new TransportException(
            "Cannot read. Remote side has closed. Tried to read "
                + len
                + " bytes, but only got "
                + have + " bytes.");
      }
      have += ret;
    }
    return have;
  }
}
