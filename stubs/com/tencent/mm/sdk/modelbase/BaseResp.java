// Stands in for the WeChat SDK's BaseResp: the WeChat app's answer (errCode 0 ok, -2 cancelled by the user).
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    /**
     * WeChat also defines other codes, such as ERR_AUTH_DENIED (-4).
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
    public String transaction;
}
