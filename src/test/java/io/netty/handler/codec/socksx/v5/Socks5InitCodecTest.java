/*
 * Checks the SOCKS5 init codec through embedded channels. The request decoder turns raw bytes into
 * an init request. For a version byte other than 5 it yields the shared unknown-request instance.
 * The message encoder writes an init response as a version byte followed by the chosen scheme.
 */
package io.netty.handler.codec.socksx.v5;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import java.util.Arrays;

import org.junit.Test;

public class Socks5InitCodecTest {

    @Test
    public void decodesInitRequestWithTwoAuthSchemes() {
        EmbeddedChannel ch = new EmbeddedChannel(new Socks5InitRequestDecoder());
        // Version 5, a method count of 2, then methods 0x00 and 0x02 in that order; the expected
        // list keeps the same order.
        ch.writeInbound(Unpooled.wrappedBuffer(new byte[] {0x05, 0x02, 0x00, 0x02}));

        Socks5InitRequest req = ch.readInbound();
        assertEquals(Socks5RequestType.INIT, req.requestType());
        assertEquals(Arrays.asList(Socks5AuthScheme.NO_AUTH, Socks5AuthScheme.AUTH_PASSWORD), req.authSchemes());
    }

    @Test
    public void socks4VersionGivesUnknownRequest() {
        EmbeddedChannel ch = new EmbeddedChannel(new Socks5InitRequestDecoder());
        // A version byte of 4 yields the unknown singleton rather than a parsed request.
        ch.writeInbound(Unpooled.wrappedBuffer(new byte[] {0x04, 0x01, 0x00}));

        Object msg = ch.readInbound();
        assertSame(UnknownSocks5Request.INSTANCE, msg);
        assertEquals(Socks5RequestType.UNKNOWN, ((Socks5Request) msg).requestType());
    }

    @Test
    public void encodesInitResponse() {
        EmbeddedChannel ch = new EmbeddedChannel(Socks5MessageEncoder.INSTANCE);
        ch.writeOutbound(new Socks5InitResponse(Socks5AuthScheme.AUTH_PASSWORD));

        ByteBuf out = ch.readOutbound();
        assertArrayEquals(new byte[] {0x05, 0x02}, ByteBufUtil.getBytes(out));
        // The buffer read from the channel now belongs to the test, so the test releases it.
        out.release();
    }
}
