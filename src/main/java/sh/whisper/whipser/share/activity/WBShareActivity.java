/*
 * Shares a whisper to Weibo. onCreate checks for a stored, valid access token; without one it only
 * starts sign-in through the Weibo app or the web, and ShareAuthListener finishes the screen
 * afterward. With a session it chooses shareMode by whether the Weibo app is installed and renders
 * the whisper to a bitmap, then ShareImageCallback sends it as a single or multi message. Replies
 * from the Weibo app arrive through onNewIntent or a recreated activity and end in onResponse,
 * which shows a toast and finishes.
 */
package sh.whisper.whipser.share.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import sh.whisper.whipser.R;

import unnamed.Continuation;
import unnamed.ImageLoader;
import unnamed.TokenStore;
import unnamed.ToastUtils;

public class WBShareActivity extends ShareBaseActivity implements IWeiboHandler.Response {

    /**
     * Created in onCreate only when a whisper was passed in, and used by every later send and
     * response call.
     */
    IWeiboShareAPI shareApi = null;
    // 1: share through the Weibo app, 2: share on the web
    int shareMode = 1;

    /**
     * Filled by hasValidSession from TokenStore and replaced by ShareAuthListener after a sign-in.
     */
    Oauth2AccessToken accessToken;
    private AuthInfo authInfo;
    private SsoHandler ssoHandler;

    private ImageLoader imageLoader;
    private Continuation<Bitmap,Void> imageCallback = new ShareImageCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (whisper == null) {
            finish();
        } else {
            shareApi = WeiboShareSDK.createWeiboAPI(this, "YOUR_WEIBO_APP_KEY");


            // Handle authorization if no active session exists
            if (!hasValidSession()) {
                // Sign-in only: on this path no image is loaded and no share is sent, since
                // ShareAuthListener finishes the activity when sign-in ends.
                authorize();
            } else {
                shareApi.registerApp();

                // Share through the Weibo app when installed, otherwise on the web
                if(shareApi.isWeiboAppInstalled()) {
                    shareMode = 1;
                } else {
                    shareMode = 2;
                }


                imageLoader = new ImageLoader(this);
                // Loading only on a fresh start keeps a recreated activity from sending the share
                // a second time.
                if (savedInstanceState == null) {
                    loadImage();
                }
            }

            // On recreation the launching Intent is handed to the SDK, which reports any share
            // result through onResponse.
            if (savedInstanceState != null) {
                shareApi.handleWeiboResponse(getIntent(), this);
            }
        }

    }

    private void loadImage() {
        // The share continues in ShareImageCallback once renderWhisper's result is ready.
        this.imageLoader.renderWhisper(this.whisper).continueWith(imageCallback);
    }

    final void sendSingleMessage(Bitmap bitmap) {
        WeiboMessage weiboMessage = new WeiboMessage();
        // Text is the default media object, and a bitmap replaces it when one exists because a
        // single message holds only one media object.
        weiboMessage.mediaObject = buildTextObject();

        if (bitmap != null) {
            weiboMessage.mediaObject = buildImageObject(bitmap);
        }

        SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
        // The current time in milliseconds serves as the request's transaction id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.message = weiboMessage;
        shareApi.sendRequest(this, request);
    }

    void shareWithImage(Bitmap bitmap) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();

        weiboMessage.textObject = buildTextObject();

        // With a null bitmap only the text is sent.
        if (bitmap != null) {
            weiboMessage.imageObject = buildImageObject(bitmap);
        }

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        // Only authorize if this is not the WeiboApp
        if (shareMode == 1) {
            shareApi.sendRequest(this, request);
        } else if (shareMode == 2){
            // Web mode passes auth info, the stored token (or an empty string when TokenStore
            // returns none) and a ShareAuthListener that receives any sign-in outcome.
            authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.app.example",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            Oauth2AccessToken accessToken = TokenStore.readAccessToken(getApplicationContext());
            String token = "";
            if (accessToken != null) {
                token = accessToken.getToken();
            }
            shareApi.sendRequest(this, request, authInfo, token, new ShareAuthListener(this));
        }
    }

    /**
     * 将微博客户端返回的 Intent 交给 SDK 处理，结果回调到 {@link #onResponse}。
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        shareApi.handleWeiboResponse(intent, this);
    }

    /**
     * 微博客户端分享的请求的第三方应用时的回调方法调用{@link IWeiboShareAPI#handleWeiboResponse}
     * 时，微博客户端返回请求的数据。
     * @param response 微博响应数据。{@link BaseResponse}。
     *
     *                 errCode参考
     *                 0 分享成功
     *                 1 用户取消
     *                 2 分享失败
     */
    @Override
    public void onResponse(BaseResponse response) {

        // Codes other than 0, 1 and 2 show no toast, but the activity still finishes.
        switch (response.errCode) {
            case 0:
                ToastUtils.showToastResource(R.string.weibosdk_demo_toast_share_success);
                break;
            case 1:
                ToastUtils.showToastResource(R.string.weibosdk_demo_toast_share_canceled);
                break;
            case 2:
                ToastUtils.showToast(getString(R.string.weibosdk_demo_toast_share_failed) + "Error Message: " + response.errMsg, Toast.LENGTH_SHORT);
                break;
        }

        finish();
    }

    private String getShareText() {
        return this.whisper.getText();

    }

    private TextObject buildTextObject() {
        TextObject textObject = new TextObject();

        // The template receives the whisper text first and the download link second.
        textObject.text = String.format(
                getString(R.string.app_share_template),
                getShareText(),
                "http://www.shareapp.example/download"
        );

        return textObject;
    }

    private ImageObject buildImageObject(Bitmap bitmap) {
        ImageObject imgObject = new ImageObject();
        imgObject.setImageObject(bitmap);
        return imgObject;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SSO 授权回调
        if (ssoHandler != null) {
            // ssoHandler exists only after authorize(), and it turns the returned result into a
            // ShareAuthListener callback.
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private boolean hasValidSession() {
        // This also caches the token it reads in the accessToken field.
        accessToken = TokenStore.readAccessToken(this);

        return accessToken != null && accessToken.isSessionValid();
    }

    private void authorize() {
        authInfo = new AuthInfo(this, "YOUR_WEIBO_APP_KEY", "http://www.app.example",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

        ssoHandler = new SsoHandler(this, authInfo);

        // Invoke authorize on web if Weibo app is not installed
        if (shareApi.isWeiboAppInstalled()) {
            // App sign-in returns through onActivityResult, which must forward the result to
            // ssoHandler for the listener to fire.
            ssoHandler.authorizeClientSso(new ShareAuthListener(this));
        } else {
            ssoHandler.authorizeWeb(new ShareAuthListener(this));
        }
    }
}
