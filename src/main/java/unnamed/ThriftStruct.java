package unnamed;

import java.io.Serializable;

/**
 * Structs that read and write themselves through a Protocol and compare with each other.
 */
public interface ThriftStruct<T extends ThriftStruct, F> extends Serializable, Comparable<T> {

    public void read(final Protocol iprot) throws ThriftException;

    public void write(final Protocol oprot) throws ThriftException;
}
