// Stands in for netty's former socksx Socks5InitResponse (gone from netty 4.1): version and the chosen auth scheme.
package io.netty.handler.codec.socksx.v5;

import io.netty.buffer.ByteBuf;

public final class Socks5InitResponse extends Socks5Response {
    private final Socks5AuthScheme authScheme;

    public Socks5InitResponse(Socks5AuthScheme authScheme) {
        super(Socks5ResponseType.INIT);
        // A null scheme is stored here; netty's class threw NullPointerException for it.
        this.authScheme = authScheme;
    }

    public Socks5AuthScheme authScheme() {
        return authScheme;
    }

    @Override
    void encodeAsByteBuf(ByteBuf byteBuf) {
        byteBuf.writeByte(protocolVersion().byteValue());
        byteBuf.writeByte(authScheme.byteValue());
    }
}
