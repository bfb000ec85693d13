package sh.whisper.whipser.wxapi;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import sh.whisper.whipser.R;
import sh.whisper.whipser.share.activity.ShareBaseActivity;
import sh.whisper.whipser.share.model.ShareTo;

import unnamed.Continuation;
import unnamed.ImageLoader;
import unnamed.Result;
import unnamed.ToastUtils;

/**
 * Shares the whisper image to a WeChat chat or the moments; WeChat also returns its answer here.
 */
public class WXEntryActivity extends ShareBaseActivity implements IWXAPIEventHandler {
    IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (whisper == null) {
            // Started by WeChat with its answer.
            if (!api.handleIntent(getIntent(), this)) {
                finish();
            }
        } else if (savedInstanceState == null) {
            new ImageLoader(this).renderWhisper(whisper).continueWith(new Continuation<Bitmap, Void>() {
                @Override
                public Void then(Result<Bitmap> result) {
                    Bitmap bitmap = result.getResult();
                    if (bitmap != null) {
                        share(bitmap);
                    } else {
                        ToastUtils.showToastResource(R.string.share_failed);
                        finish();
                    }
                    return null;
                }
            }, Result.UI_THREAD_EXECUTOR);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    final void share(Bitmap bitmap) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.description = whisper.getText();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = message;
        req.scene = shareTo == ShareTo.SHARE_TO_WECHAT_FRIENDS_ZONE
                ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                ToastUtils.showToastResource(R.string.share_succeeded);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                ToastUtils.showToastResource(R.string.share_canceled);
                break;
            default:
                ToastUtils.showToastResource(R.string.share_failed);
                break;
        }
        finish();
    }
}
