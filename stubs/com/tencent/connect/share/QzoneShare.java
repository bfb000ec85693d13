// Stands in for the QQ SDK's QzoneShare: records each share (with the app id) in SHARED and answers the listener {"ret":0}.
package com.tencent.connect.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class QzoneShare {
    public static final String SHARE_TO_QZONE_KEY_TYPE = "req_type";
    public static final int SHARE_TO_QZONE_TYPE_IMAGE_TEXT = 1;
    public static final String SHARE_TO_QQ_TITLE = "title";
    public static final String SHARE_TO_QQ_SUMMARY = "summary";
    public static final String SHARE_TO_QQ_TARGET_URL = "targetUrl";
    public static final String SHARE_TO_QQ_IMAGE_URL = "imageUrl";

    public static final List<Bundle> SHARED = new CopyOnWriteArrayList<Bundle>();

    private final QQToken token;

    public QzoneShare(Context context, QQToken token) {
        this.token = token;
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        Bundle shared = new Bundle(params);
        shared.putString("appId", token.getAppId());
        SHARED.add(shared);
        if (listener != null) {
            // Answers success at once without opening QQ; the real SDK answers only after the user
            // finishes or cancels the Qzone share.
            listener.onComplete(new JSONObject(Collections.singletonMap("ret", 0)));
        }
    }
}
