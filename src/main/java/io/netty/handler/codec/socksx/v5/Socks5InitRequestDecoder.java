/*
 * Decodes the first SOCKS5 message a client sends (a version byte, a count byte, then that many
 * auth-scheme bytes) into one Socks5InitRequest, emits it, and removes itself from the pipeline.
 * ReplayingDecoder reruns decode from the last checkpoint whenever the buffer runs short, so the
 * state records how far parsing has got. A first byte that is not SOCKS5 yields
 * UnknownSocks5Request.INSTANCE instead.
 */
package io.netty.handler.codec.socksx.v5;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ReplayingDecoder;
import io.netty.handler.codec.socksx.SocksProtocolVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * Decodes a SOCKS5 init request.
 *
 * @see Socks5InitResponseDecoder
 */
public class Socks5InitRequestDecoder extends ReplayingDecoder<Socks5InitRequestDecoder.State> {

    private final List<Socks5AuthScheme> authSchemes = new ArrayList<Socks5AuthScheme>();

    private SocksProtocolVersion version;
    private byte authSchemeNum;
    /**
     * Stays the unknown instance when the version check fails, and that is what gets emitted.
     */
    private Socks5Request msg = UnknownSocks5Request.INSTANCE;

    public Socks5InitRequestDecoder() {
        super(State.CHECK_PROTOCOL_VERSION);
    }

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List<Object> out) {
        switch (state()) {
            case CHECK_PROTOCOL_VERSION: {
                version = SocksProtocolVersion.valueOf(in.readByte());
                if (version != SocksProtocolVersion.SOCKS5) {
                    break;
                }
                checkpoint(State.READ_AUTH_SCHEMES);
                // falls through once the version is accepted
            }
            case READ_AUTH_SCHEMES: {
                // Cleared first because a short buffer replays this state from its start; without
                // the clear, a retried read would append the same schemes a second time.
                authSchemes.clear();
                authSchemeNum = in.readByte();
                for (int i = 0; i < authSchemeNum; i++) {
                    authSchemes.add(Socks5AuthScheme.valueOf(in.readByte()));
                }
                msg = new Socks5InitRequest(authSchemes);
                break;
            }
        }
        // Removed after one message, so any later bytes go on to the handlers behind it rather
        // than into this decoder.
        ctx.pipeline().remove(this);
        out.add(msg);
    }

    enum State {
        CHECK_PROTOCOL_VERSION,
        READ_AUTH_SCHEMES
    }
}
