/*
 * Receives the outcome of a Weibo sign-in started by WBShareActivity and finishes that activity in
 * every case. On a valid session it stores the parsed token in the activity's accessToken field
 * and saves it through TokenStore; an invalid session, a cancel or an SDK error only shows a
 * toast.
 */
package sh.whisper.whipser.share.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import sh.whisper.whipser.R;

import unnamed.TokenStore;

/**
 * 微博认证授权回调类。
 * 授权成功后保存 access_token，然后结束当前 Activity。
 */
class ShareAuthListener implements WeiboAuthListener {
    final WBShareActivity activity;

    ShareAuthListener(WBShareActivity activity){
        this.activity = activity;
    }

    @Override
    public void onComplete(Bundle values) {
        // 从 Bundle 中解析 Token
        activity.accessToken = Oauth2AccessToken.parseAccessToken(values);
        // An invalid session may still carry an authorization code in the "code" extra, and the
        // code is appended to the failure message when it is present.
        if (activity.accessToken.isSessionValid()) {
            TokenStore.writeAccessToken(activity, activity.accessToken);
            Toast.makeText(activity, R.string.weibosdk_demo_toast_auth_success, Toast.LENGTH_SHORT).show();
        } else {
            String code = values.getString("code");
            String message = activity.getString(R.string.weibosdk_demo_toast_auth_failed);
            if (!TextUtils.isEmpty(code)) {
                message = message + "\nObtained the code: " + code;
            }
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }

        // The activity finishes even after a successful sign-in, so no share is sent from this
        // listener.
        activity.finish();
    }

    @Override
    public void onCancel() {
        Toast.makeText(activity, R.string.weibosdk_demo_toast_auth_canceled, Toast.LENGTH_LONG).show();
        activity.finish();
    }

    @Override
    public void onWeiboException(WeiboException e) {
        Toast.makeText(activity, "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
