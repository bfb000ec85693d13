/*
 * Serializes a ThriftStruct to bytes by writing through a protocol into a reusable in-memory
 * stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public class ThriftWriter {

    private final ByteArrayOutputStream byteStream;
    private final StreamTransport transport;
    private Protocol protocol;

    public ThriftWriter() {
        this(new DefaultProtocolFactory());
    }

    public ThriftWriter(final ProtocolFactory factory) {
        byteStream = new ByteArrayOutputStream();
        transport = new StreamTransport(byteStream);
        protocol = factory.createProtocol(transport);
    }

    public byte[] serialize(final ThriftStruct struct) throws ThriftException {
        // The stream is reset first so the output holds only this struct. toByteArray returns a
        // fresh copy, leaving the stream free for reuse.
        byteStream.reset();
        struct.write(protocol);
        return byteStream.toByteArray();
    }

}
