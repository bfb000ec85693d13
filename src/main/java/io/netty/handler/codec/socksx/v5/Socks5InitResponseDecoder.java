/*
 * Decodes the server's SOCKS5 init reply (a version byte and the chosen auth-scheme byte) into a
 * Socks5InitResponse, emits it once, and removes itself from the pipeline. The checkpoint after
 * the version byte stops a replay on a short buffer from reading the version again. A version
 * other than SOCKS5 leaves msg as UnknownSocks5Response.INSTANCE.
 */
package io.netty.handler.codec.socksx.v5;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ReplayingDecoder;
import io.netty.handler.codec.socksx.SocksProtocolVersion;

import java.util.List;

/**
 * Decodes a SOCKS5 init response.
 *
 * @see Socks5InitRequestDecoder
 */
public class Socks5InitResponseDecoder extends ReplayingDecoder<Socks5InitResponseDecoder.State> {

    private SocksProtocolVersion version;
    private Socks5AuthScheme authScheme;
    private Socks5Response msg = UnknownSocks5Response.INSTANCE;

    public Socks5InitResponseDecoder() {
        super(State.CHECK_PROTOCOL_VERSION);
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
        switch (state()) {
            case CHECK_PROTOCOL_VERSION:
                version = SocksProtocolVersion.valueOf(in.readByte());
                if (version != SocksProtocolVersion.SOCKS5) {
                    break;
                }
                checkpoint(State.READ_PREFFERED_AUTH_TYPE);
                // falls through once the version is accepted
            case READ_PREFFERED_AUTH_TYPE:
                authScheme = Socks5AuthScheme.valueOf(in.readByte());
                msg = new Socks5InitResponse(authScheme);
                break;
        }
        // Removed after one message, so bytes that follow the reply reach the next handlers
        // instead of this decoder.
        ctx.pipeline().remove(this);
        out.add(msg);
    }

    enum State {
        CHECK_PROTOCOL_VERSION,
        READ_PREFFERED_AUTH_TYPE
    }
}
