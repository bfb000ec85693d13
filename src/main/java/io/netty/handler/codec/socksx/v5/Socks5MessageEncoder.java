/*
 * Turns outbound SOCKS5 requests and responses into bytes by having each message write itself into
 * the buffer. The class keeps no state, so one shared instance serves every pipeline.
 */
package io.netty.handler.codec.socksx.v5;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;
import io.netty.handler.codec.socksx.SocksMessage;
import io.netty.handler.codec.socksx.SocksProtocolVersion;

@ChannelHandler.Sharable
public final class Socks5MessageEncoder extends MessageToByteEncoder<SocksMessage> {

    public static final Socks5MessageEncoder INSTANCE = new Socks5MessageEncoder();

    private Socks5MessageEncoder() { }

    @Override
    public boolean acceptOutboundMessage(Object msg) throws Exception {
        // The cast is reached only after the superclass has confirmed a SocksMessage; messages of
        // another SOCKS version are not accepted and pass on unencoded.
        return super.acceptOutboundMessage(msg) &&
                ((SocksMessage) msg).protocolVersion() == SocksProtocolVersion.SOCKS5;
    }

    @Override
    protected void encode(ChannelHandlerContext ctx, SocksMessage msg, ByteBuf out) {
        if (msg instanceof Socks5Response) {
            ((Socks5Response) msg).encodeAsByteBuf(out);
        } else if (msg instanceof Socks5Request) {
            ((Socks5Request) msg).encodeAsByteBuf(out);
        } else {
            throw new Error();
        }
    }
}
