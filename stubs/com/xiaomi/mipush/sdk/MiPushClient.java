// Stands in for the Xiaomi push SDK's MiPushClient: register (a token) and deliver() reach the app's PushMessageReceiver by broadcast.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.Serializable;
import java.util.Collections;
import java.util.UUID;

/** Payloads go out as a broadcast of ACTION_RECEIVE_MESSAGE to the app's own package (manifest or registered receivers). */
public class MiPushClient {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_PAYLOAD = "mipush_payload";

    /** Answers with a "register" command result carrying this app's token, kept across starts like a real one. */
    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences prefs = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
        String regId = prefs.getString("regId:" + appId, null);
        if (regId == null) {
            // Made up on the device; real registration gets the regId from Xiaomi's push server.
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("regId:" + appId, regId).apply();
        }
        Logger.log("registerPush " + appId + ": " + regId);
        send(context, new MiPushCommandMessage("register", 0L, Collections.singletonList(regId)));
    }

    /** What the push server does when it sends the app a message. */
    public static void deliver(Context context, MiPushMessage message) {
        Logger.log("deliver " + message);
        send(context, message);
    }

    private static void send(Context context, Serializable payload) {
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra(EXTRA_PAYLOAD, payload);
        context.sendBroadcast(intent);
    }
}
