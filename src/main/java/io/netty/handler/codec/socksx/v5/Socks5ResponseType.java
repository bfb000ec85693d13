/*
 * Kinds of SOCKS5 response, matching the request kinds one to one.
 */
package io.netty.handler.codec.socksx.v5;

public enum Socks5ResponseType {

    /**
     * 初始化响应
     */
    INIT,

    /**
     * 认证响应
     */
    AUTH,

    /**
     * CMD响应
     */
    CMD,

    /**
     * 未知响应
     */
    UNKNOWN
}
