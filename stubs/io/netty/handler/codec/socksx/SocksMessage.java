// Stands in for netty's former socksx SocksMessage (gone from netty 4.1): base of SOCKS messages, with their version.
package io.netty.handler.codec.socksx;

public abstract class SocksMessage {
    private final SocksProtocolVersion protocolVersion;

    protected SocksMessage(SocksProtocolVersion protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public SocksProtocolVersion protocolVersion() {
        return protocolVersion;
    }
}
