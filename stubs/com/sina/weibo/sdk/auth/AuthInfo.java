// Stands in for the Weibo SDK's AuthInfo: app key, redirect URL and scope of a sign-in; authorize() is the user's consent (a new token).
package com.sina.weibo.sdk.auth;

import android.content.Context;
import android.os.Bundle;

import java.util.UUID;

public class AuthInfo {
    public static final long EXPIRES_IN_SECONDS = 30L * 24 * 3600;

    private final Bundle authBundle = new Bundle();

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        authBundle.putString("appKey", appKey);
        authBundle.putString("redirectUri", redirectUrl);
        authBundle.putString("scope", scope);
        authBundle.putString("packagename", context.getPackageName());
    }

    public Bundle getAuthBundle() {
        return authBundle;
    }

    public Bundle authorize() {
        Bundle values = new Bundle();
        // A random token made here; a real Weibo sign-in receives it from Weibo's server.
        values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
        values.putString("expires_in", String.valueOf(EXPIRES_IN_SECONDS));
        return values;
    }
}
