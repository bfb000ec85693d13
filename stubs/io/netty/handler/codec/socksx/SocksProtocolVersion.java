// Stands in for netty's former socksx SocksProtocolVersion (gone from netty 4.1): the version byte of a SOCKS message.
package io.netty.handler.codec.socksx;

public enum SocksProtocolVersion {
    SOCKS4a((byte) 0x04),
    SOCKS5((byte) 0x05),
    UNKNOWN((byte) 0xff);

    private final byte b;

    SocksProtocolVersion(byte b) {
        this.b = b;
    }

    public static SocksProtocolVersion valueOf(byte b) {
        for (SocksProtocolVersion code : values()) {
            if (code.b == b) {
                return code;
            }
        }
        return UNKNOWN;
    }

    public byte byteValue() {
        return b;
    }
}
