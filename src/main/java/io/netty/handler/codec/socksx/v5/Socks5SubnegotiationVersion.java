/*
 * Maps the version byte of a SOCKS5 auth subnegotiation to an enum constant and back to its byte.
 */
package io.netty.handler.codec.socksx.v5;

public enum Socks5SubnegotiationVersion {
    AUTH_PASSWORD((byte) 0x01),
    UNKNOWN((byte) 0xff);

    private final byte value;

    Socks5SubnegotiationVersion(byte value) {
        this.value = value;
    }

    /**
     * 返回子协商版本
     */
    public static Socks5SubnegotiationVersion valueOf(byte b) {
        // Linear scan over the constants: 0x01 gives AUTH_PASSWORD, while 0x05 matches nothing
        // and, like 0xff, gives UNKNOWN.
        for (Socks5SubnegotiationVersion code : values()) {
            if (code.value == b) {
                return code;
            }
        }
        return UNKNOWN;
    }

    /**
     * 返回版本字节值
     */
    public byte byteValue() {
        return value;
    }
}
