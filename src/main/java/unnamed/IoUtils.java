package unnamed;

import android.database.Cursor;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * I/O utilities.
 *
 */
public class IoUtils {

    /**
     * Closes a closeable, suppressing any IOExceptions encountered in the process.
     * If the receiver is {@code null}, this method is a no-op.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Closes a cursor if it exists.
     */
    public static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * Copies all the characters from a reader to a writer.
     *
     * @return the number of characters copied
     * @throws java.io.IOException if there's an exception reading or writing
     */
    public static long copy(Reader in, Writer out) throws IOException {
        // Reads and writes in 4096-character chunks until read() returns -1; the caller closes
        // both streams.
        char[] buffer = new char[4096];
        long total = 0;
        while (true) {
            int c = in.read(buffer);
            if (-1 == c) {
                return total;
            }
            out.write(buffer, 0, c);
            total += c;
        }
    }

    public static String readToString(InputStream in, Charset charset) throws IOException {
        InputStreamReader reader = new InputStreamReader(in, charset);
        StringWriter stringOut = new StringWriter();

        // The character count is ignored, so the -1 overflow result makes no difference here.
        copyToInt(reader, stringOut);

        return stringOut.toString();
    }

    public static void write(String data, OutputStream out) throws IOException {
        if (data != null) {
            // getBytes() without a charset uses the platform default encoding.
            out.write(data.getBytes());
        }
    }

    public static void write(String data, OutputStream out, Charset charset) throws IOException {
        if (data != null) {
            if (charset == null) {
                write(data, out);
            } else {
                out.write(data.getBytes(charset));
            }
        }
    }

    /**
     * Copies all of the characters in {@code in} to {@code out} as an int.
     *
     * @return the number of characters copied
     * @throws java.io.IOException if there's an exception reading or writing
     */
    public static int copyToInt(Reader in, Writer out) throws IOException {
        long count = copy(in, out);
        // A count above Integer.MAX_VALUE comes back as -1, although all the characters have still
        // been copied.
        if (count > Integer.MAX_VALUE) {
            return -1;
        }
        return (int) count;
    }
}
