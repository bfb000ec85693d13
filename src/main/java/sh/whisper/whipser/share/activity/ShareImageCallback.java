/*
 * Runs once the whisper image has been rendered and sends the share through WBShareActivity,
 * choosing the request type from shareMode and the installed Weibo app's API level, then recycles
 * the bitmap.
 */
package sh.whisper.whipser.share.activity;

import android.graphics.Bitmap;
import android.widget.Toast;

import sh.whisper.whipser.R;

import unnamed.Continuation;
import unnamed.Result;

class ShareImageCallback implements Continuation<Bitmap, Void> {
    final WBShareActivity activity;

    ShareImageCallback(WBShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public Void then(Result<Bitmap> result) {
        Bitmap bitmap = result.getResult();

        if(activity.shareMode == 1) {
            if (activity.shareApi.isWeiboAppSupportAPI()) {
                int supportApi = activity.shareApi.getWeiboAppSupportAPI();
                // At 10351 or above the text-and-image multi message is used; below that, for
                // example at 10350, sendSingleMessage posts one media object.
                if (supportApi >= 10351) {
                    activity.shareWithImage(bitmap);
                } else {
                    activity.sendSingleMessage( bitmap);
                }
            } else {
                Toast.makeText(activity, R.string.weibosdk_demo_not_support_api_hint, Toast.LENGTH_SHORT).show();
            }
        } else if (activity.shareMode == 2){
            // Mode 2 is set only when the Weibo app is not installed, so no app API level is
            // checked here.
            activity.shareWithImage(bitmap);
        }

        // the bitmap is no longer required at this point
        // recycling gets rid of it in memory
        if (bitmap != null) {
            bitmap.recycle();
        }
        return null;
    }
}
