// Stands in for netty's former socksx Socks5Response (gone from netty 4.1): a SOCKS5 response that writes its own bytes.
package io.netty.handler.codec.socksx.v5;

import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.socksx.SocksMessage;
import io.netty.handler.codec.socksx.SocksProtocolVersion;

public abstract class Socks5Response extends SocksMessage {
    private final Socks5ResponseType responseType;

    protected Socks5Response(Socks5ResponseType responseType) {
        super(SocksProtocolVersion.SOCKS5);
        // A null type is stored here; netty's class threw NullPointerException for it.
        this.responseType = responseType;
    }

    public Socks5ResponseType responseType() {
        return responseType;
    }

    abstract void encodeAsByteBuf(ByteBuf byteBuf);
}
