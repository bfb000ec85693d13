// Stands in for the Weibo SDK's WeiboMessage: a share with one piece of content.
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public BaseMediaObject mediaObject;
}
