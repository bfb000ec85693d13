// Stands in for netty's former socksx Socks5AuthScheme (gone from netty 4.1): the SOCKS5 authentication methods.
package io.netty.handler.codec.socksx.v5;

public enum Socks5AuthScheme {
    NO_AUTH((byte) 0x00),
    AUTH_GSSAPI((byte) 0x01),
    AUTH_PASSWORD((byte) 0x02),
    UNKNOWN((byte) 0xff);

    private final byte b;

    Socks5AuthScheme(byte b) {
        this.b = b;
    }

    public static Socks5AuthScheme valueOf(byte b) {
        for (Socks5AuthScheme code : values()) {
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
