// Stands in for the Weibo SDK's BaseMediaObject: one piece of content of a Weibo share.
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
}
