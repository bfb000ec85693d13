// Stands in for netty's former socksx Socks5Request (gone from netty 4.1): a SOCKS5 request that writes its own bytes.
package io.netty.handler.codec.socksx.v5;

import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.socksx.SocksMessage;
import io.netty.handler.codec.socksx.SocksProtocolVersion;

public abstract class Socks5Request extends SocksMessage {
    private final Socks5RequestType requestType;

    protected Socks5Request(Socks5RequestType requestType) {
        super(SocksProtocolVersion.SOCKS5);
        // A null type is stored here; netty's class threw NullPointerException for it.
        this.requestType = requestType;
    }

    public Socks5RequestType requestType() {
        return requestType;
    }

    abstract void encodeAsByteBuf(ByteBuf byteBuf);
}
