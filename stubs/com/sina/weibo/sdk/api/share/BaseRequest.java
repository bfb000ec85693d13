// Stands in for the Weibo SDK's BaseRequest: a request to the Weibo app, named by its transaction.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
    public String transaction;
}
