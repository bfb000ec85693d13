/*
 * Deserializes a ThriftStruct from a byte array through one reusable byte-array transport and
 * protocol.
 */
package unnamed;

public class ThriftReader {

    private final ByteArrayTransport transport;
    private final Protocol protocol;

    public ThriftReader() {
        this(new DefaultProtocolFactory());
    }

    public ThriftReader(final ProtocolFactory factory) {
        transport = new ByteArrayTransport();
        protocol = factory.createProtocol(transport);
    }

    /**
     * The finally block resets the protocol, so a failed read leaves no state for the next call.
     * Because the transport is shared, calls must not overlap.
     */
    public void readFrom(final ThriftStruct struct, final byte[] data) throws ThriftException {
        try {
            transport.setBuffer(data);
            struct.read(protocol);
        } finally {
            protocol.reset();
        }
    }

}
