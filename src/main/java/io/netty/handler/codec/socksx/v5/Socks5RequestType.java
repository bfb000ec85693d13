/*
 * Kinds of SOCKS5 request, each passed by a request to its superclass; UNKNOWN tags
 * UnknownSocks5Request.
 */
package io.netty.handler.codec.socksx.v5;

public enum Socks5RequestType {

    /**
     * 初始化请求
     */
    INIT,

    /**
     * 认证请求
     */
    AUTH,

    /**
     * CMD请求
     */
    CMD,

    /**
     * 未知请求
     */
    UNKNOWN
}
