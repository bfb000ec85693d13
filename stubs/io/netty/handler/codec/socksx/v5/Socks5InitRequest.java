// Stands in for netty's former socksx Socks5InitRequest (gone from netty 4.1): version, count and list of auth schemes.
package io.netty.handler.codec.socksx.v5;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Socks5InitRequest extends Socks5Request {
    private final List<Socks5AuthScheme> authSchemes;

    public Socks5InitRequest(List<Socks5AuthScheme> authSchemes) {
        super(Socks5RequestType.INIT);
        this.authSchemes = Collections.unmodifiableList(new ArrayList<Socks5AuthScheme>(authSchemes));
    }

    public List<Socks5AuthScheme> authSchemes() {
        return authSchemes;
    }

    @Override
    void encodeAsByteBuf(ByteBuf byteBuf) {
        byteBuf.writeByte(protocolVersion().byteValue());
        byteBuf.writeByte(authSchemes.size());
        for (Socks5AuthScheme authScheme : authSchemes) {
            byteBuf.writeByte(authScheme.byteValue());
        }
    }
}
