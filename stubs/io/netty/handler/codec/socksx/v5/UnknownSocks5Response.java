// Stands in for netty's former socksx UnknownSocks5Response (gone from netty 4.1): what a decoder emits for a non-SOCKS5 reply.
package io.netty.handler.codec.socksx.v5;

import io.netty.buffer.ByteBuf;

public final class UnknownSocks5Response extends Socks5Response {

    public static final UnknownSocks5Response INSTANCE = new UnknownSocks5Response();

    private UnknownSocks5Response() {
        super(Socks5ResponseType.UNKNOWN);
    }

    @Override
    void encodeAsByteBuf(ByteBuf byteBuf) {
    }
}
