/*
 * Wraps an InputStream and an OutputStream as a Transport, turning each IOException into a
 * TransportException with a type code.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamTransport extends Transport {

  protected InputStream input_ = null;
  protected OutputStream output_ = null;

  /**
   * Leaves both streams null so that a subclass can set input_ and output_ itself.
   */
  protected StreamTransport() {
  }

  /**
   * Sets only the output, so read throws type 1 unless input_ is set later.
   */
  public StreamTransport(OutputStream output) {
    output_ = output;
  }

  public int read(byte[] buf, int off, int len) throws TransportException {
    if (input_ == null) {
      // 1: not open
      throw new TransportException(1, "Cannot read from null inputStream");
    }
    int bytesRead;
    try {
      bytesRead = input_.read(buf, off, len);
    } catch (IOException iox) {
      // 0: unknown
      throw new TransportException(0, iox);
    }

    // A negative count means end of stream and becomes type 4. A count of 0 is returned as is.
    if (bytesRead < 0) {
      // 4: end of file
      throw new TransportException(4);
    }

    return bytesRead;
  }

  public void write(byte[] buf, int off, int len) throws TransportException {
    if (output_ == null) {
      throw new TransportException(1, "Cannot write to null outputStream");
    }
    try {
      output_.write(buf, off, len);
    } catch (IOException iox) {
      throw new TransportException(0, iox);
    }
  }
}
