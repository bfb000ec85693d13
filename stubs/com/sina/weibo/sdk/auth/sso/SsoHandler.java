// Stands in for the Weibo SDK's SsoHandler: web sign-in consents at once; app sign-in answers through onActivityResult/authorizeCallBack.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
    static final int REQUEST_CODE_SSO = 32973;

    private final Activity activity;
    private final AuthInfo authInfo;
    private WeiboAuthListener listener;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        this.authInfo = authInfo;
    }

    public void authorizeWeb(WeiboAuthListener listener) {
        // Completes at once with a made-up token in this stub; the real SDK first shows Weibo's
        // web sign-in page.
        listener.onComplete(authInfo.authorize());
    }

    public void authorizeClientSso(WeiboAuthListener listener) {
        this.listener = listener;
        activity.startActivityForResult(new Intent()
                .setClassName("com.sina.weibo", "com.sina.weibo.SSOActivity")
                .putExtras(authInfo.getAuthBundle()), REQUEST_CODE_SSO);
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_SSO || listener == null) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onCancel();
        } else if (data.getStringExtra("error") != null) {
            listener.onWeiboException(new WeiboException(data.getStringExtra("error")));
        } else {
            listener.onComplete(data.getExtras());
        }
    }
}
