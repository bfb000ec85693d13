/*
 * A single request of type UNKNOWN, emitted by the init decoder when the version byte is not
 * SOCKS5.
 */
package io.netty.handler.codec.socksx.v5;

import io.netty.buffer.ByteBuf;

public final class UnknownSocks5Request extends Socks5Request {

    public static final UnknownSocks5Request INSTANCE = new UnknownSocks5Request();

    private UnknownSocks5Request() {
        super(Socks5RequestType.UNKNOWN);
    }

    @Override
    void encodeAsByteBuf(ByteBuf byteBuf) {
    }
}
