// Stands in for the Xiaomi app-store update SDK: a check, when the network allows one, finds no newer version.
package com.xiaomi.market.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class XiaomiUpdateAgent {
    private static boolean checkUpdateOnlyWifi;

    public static void setCheckUpdateOnlyWifi(boolean onlyWifi) {
        checkUpdateOnlyWifi = onlyWifi;
    }

    public static void update(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()
                || (checkUpdateOnlyWifi && info.getType() != ConnectivityManager.TYPE_WIFI)) {
            Log.d("XiaomiUpdateAgent", "update check skipped: no allowed network");
            return;
        }
        // Never asks the store; the real agent checks Xiaomi's server and can offer an update.
        Log.d("XiaomiUpdateAgent", "no update for " + context.getPackageName());
    }
}
