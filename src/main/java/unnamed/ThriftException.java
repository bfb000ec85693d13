/*
 * Checked exception for ThriftReader, ThriftWriter and ThriftStruct operations, with the four
 * usual message and cause constructors.
 */
package unnamed;

public class ThriftException extends Exception {

    public ThriftException() {
        super();
    }

    public ThriftException(final String s) {
        super(s);
    }

    public ThriftException(final String s, final Throwable e) {
        super(s, e);
    }

    public ThriftException(final Throwable e) {
        super(e);
    }

}
