/*
 * Handles push payloads and command results from the push SDK. onReceiveMessage reads push_type
 * from the JSON content and drops unknown or user-disabled types. It stores activity-type pushes
 * through NotificationsStore, then surfaces them. In the background it posts a system notification
 * via showNotification and buildPendingIntent; in the foreground it plays a sound and posts to
 * NotificationModule. onCommandResult turns a successful register into a token upload via
 * ApnsRegisterCallback. PushCount counters let repeated pushes of one kind collapse into a single
 * summary notification.
 */
package sh.whisper.whipser.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.Date;
import java.util.List;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.feed.activity.FeedBrowserActivity;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.message.fragment.ConversationsFragment;
import sh.whisper.whipser.more.fragment.MoreFragment;
import sh.whisper.whipser.notification.fragment.NotificationsFragment;
import sh.whisper.whipser.notification.model.Notification;
import sh.whisper.whipser.notification.module.NotificationModule;
import sh.whisper.whipser.notification.store.NotificationsStore;
import sh.whisper.whipser.push.client.PushRegistrationClient;
import sh.whisper.whipser.push.model.PushCount;
import sh.whisper.whipser.push.model.PushType;
import sh.whisper.whipser.user.model.WhisperAuth;
import sh.whisper.whipser.user.usecase.UserLocator;

import com.alibaba.fastjson.JSONObject;
import unnamed.Logger;
import unnamed.NotificationWrapper;
import unnamed.PreferenceStore;
import unnamed.PushNotificationType;
import unnamed.IntegerUtils;
import unnamed.LoggingTransformer;
import unnamed.Result;
import unnamed.SoundPlayer;
import unnamed.StringUtils;

public class MiMessageReceiver extends PushMessageReceiver {
    /**
     * ApnsRegisterCallback reads this field directly to upload the token once auth is available.
     */
    PushRegistrationClient registrationClient = new PushRegistrationClient();

    /**
     * Maps a push to a Notification record for local storage. master_wid and push_type come from
     * the JSON content, the text from the push description, and the record is stamped with state 1
     * and the current time. Only Reply pushes get a count, and a missing count becomes 1.
     */
    private Notification buildNotification(MiPushMessage miPushMessage) {
        Notification notification = new Notification();
        JSONObject payloadJson = JSONObject.parseObject(miPushMessage.getContent());

        String pushType = payloadJson.getString("push_type");
        PushType type = PushType.fromString(pushType);

        notification.setMasterWid(payloadJson.getString("master_wid"));
        notification.setMessage(miPushMessage.getDescription());
        notification.setType(pushType);
        notification.setState(1);
        notification.setUpdatedAt(new Date());

        switch (type) {
            case Reply:
                notification.setCount(IntegerUtils.valueOrDefault(payloadJson.getInteger("count"), 1));
                break;
        }

        return notification;
    }

    /**
     * The id passed to notify is fixed per kind: 1 for Message, 2 for Reply, Heart and
     * ReplyToReply, and 3 for NearBy. A new push therefore replaces the previous one of its kind,
     * and the PushCount counters let the replacement show a summary. Types without a case return
     * before anything is posted.
     */
    private void showNotification(Context context, MiPushMessage message, Long notificationId) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);

        JSONObject payloadJson = JSONObject.parseObject(message.getContent());
        PushType pushType = PushType.fromString(payloadJson.getString("push_type"));
        int requestCode = 0;

        builder.setSmallIcon(R.drawable.page_indicator_selected_state);
        builder.setContentTitle(context.getString(R.string.app_name));
        builder.setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);

        // Lights, vibration and the bundled sound depend on the message-push preference for every
        // push type that reaches here.
        if (PreferenceStore.isPushMessageEnabled(context)) {
            builder.setLights(0xFFFF00FF, 300, 1000);
            builder.setDefaults(android.app.Notification.DEFAULT_VIBRATE);
            builder.setSound(Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                    context.getPackageName() + "/" + R.raw.notification));
        }

        String payloadWid = payloadJson.getString("wid");
        String payloadMasterWid = payloadJson.getString("master_wid");
        String displayText = message.getDescription();
        // When both ids are present, master_wid is the one used to open the whisper.
        String wid = (payloadMasterWid != null) ? payloadMasterWid : payloadWid;
        switch (pushType) {
            case Message:
                // With a count of 1, the notification opens the specific conversation named in the
                // payload. With 2 or more it opens the conversation list and shows the count, so
                // the third message shows 3 in the summary text and badge.
                int count = PushCount.MessageCount.increment();
                Bundle bundle;
                if (count > 1) {
                    bundle = ConversationsFragment.createNotificationArgs(context, notificationId);
                    builder.setNumber(count);
                    builder.setContentText(context.getString(R.string.push_message_summary,
                            count));
                } else {
                    String messageWid = payloadJson.getString("conversation_id");
                    String userWid = payloadJson.getString("peer_id");
                    String nickname = payloadJson.getString("nickname");
                    Integer gender = payloadJson.getInteger("gender");
                    bundle = ConversationsFragment.createConversationArgs(context, notificationId,
                            wid, messageWid, userWid, nickname, gender);
                    builder.setContentText(displayText);
                }
                Intent intent1 = MainActivity.createIntent(context, ConversationsFragment.class,
                        bundle);
                PendingIntent pendingIntent = buildPendingIntent(context, intent1, 0, pushType);
                builder.setContentIntent(pendingIntent);
                requestCode = 1;
                break;
            case Reply:
            case Heart:
            case ReplyToReply:
                requestCode = 2;
                // Activity pushes follow the same rule. The first one opens the whisper in
                // FeedBrowserActivity, and later ones open MoreFragment with the notifications
                // list and a summary count.
                int activityCounter = PushCount.ActivityCount.increment();
                Intent intent2;
                if (activityCounter > 1) {
                    intent2 = MainActivity.createIntent(context, MoreFragment.class,
                            NotificationsFragment.createArgs(notificationId));
                    builder.setContentText(context.getString(R.string.push_activity_summary,
                            activityCounter));
                } else {
                    intent2 = FeedBrowserActivity.createIntent(context, wid,
                            notificationId, pushType);
                    builder.setContentText(displayText);
                }
                builder.setContentIntent(buildPendingIntent(context, intent2, 1, pushType));
                break;
            // NearBy has no counter and always opens the whisper; an empty description falls back
            // to a default string.
            case NearBy:
                requestCode = 3;
                intent2 = FeedBrowserActivity.createIntent(context, wid,
                        notificationId, pushType);
                if (StringUtils.isEmpty(displayText)) {
                    displayText = context.getString(R.string.nearby_whisper_default);
                }
                builder.setContentText(displayText);
                builder.setContentIntent(buildPendingIntent(context, intent2, requestCode,
                        pushType));
                break;
            default:
                return;
        }

        builder.setAutoCancel(true);
        android.app.Notification notification = builder.build();
        Logger.verbose(MiMessageReceiver.class.getName(), "Sending system notification " +
                notification);
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(requestCode, notification);
    }

    /**
     * Tags the intent with the push type so that Back from the opened screen leads into the app.
     * On Honeycomb and later it builds a task stack from the target's declared parent stack, or
     * else from MainActivity followed by the target. On older versions it relaunches through
     * MainActivity with the target class name as an extra.
     */
    private PendingIntent buildPendingIntent(Context context, Intent intent, int requestCode,
                                             PushType pushType) {
        intent.putExtra("BaseActivity.EXTRA_NOTIFICATION_TYPE", pushType);
        PendingIntent pendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB
                && !intent.getClass().equals(MainActivity.class)) {
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            Intent parent;
            try {
                parent = NavUtils.getParentActivityIntent(context, intent.getComponent());
            } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                parent = null;
            } catch (Exception e2) {
                WApplication.getAnalytics().reportError("buildPendingIntent", e2);
                parent = null;
            }
            if (parent != null) {
                stackBuilder.addNextIntentWithParentStack(intent);
            } else {
                stackBuilder.addNextIntent(new Intent(context, MainActivity.class))
                        .addNextIntent(intent);
            }
            // With FLAG_UPDATE_CURRENT, an existing PendingIntent with the same request code is
            // kept but takes this intent's extras, so the newest push's arguments win.
            pendingIntent = stackBuilder.getPendingIntent(requestCode,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // need to route from main activity to get back main activity as parent
            String targetActivityClassName = intent.getComponent().getClassName();
            // The target class name was read first because setClassName overwrites the component.
            intent.setClassName(context, MainActivity.class.getName());
            intent.putExtra("MainActivity.ACTIVITY_EXTRA", targetActivityClassName);
            pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return pendingIntent;
    }

    /**
     * Order matters here: the store write happens before choosing how to surface the push, so the
     * saved record's _id can be passed into the notification intents.
     */
    @Override
    public void onReceiveMessage(Context context, MiPushMessage message) {
        Logger.verbose("MiMessageReceiver", message.toString());

        String pushTypeString = JSONObject.parseObject(message.getContent()).getString("push_type");
        PushType pushType = PushType.fromString(pushTypeString);
        // Tracking runs before the null check, so it also sees pushes whose type is not
        // recognized.
        WApplication.getAnalytics().trackPushReceived(PushNotificationType.fromPushType(pushType));
        if (pushType == null) {
            Logger.verbose(MiMessageReceiver.class.getName(), "Unrecognizable pushType " +
                    pushTypeString);
            return;
        }

        // if notification isn't enabled, just ignore incoming message
        if (!isPushTypeEnabled(context, pushType)) {
            Logger.verbose(MiMessageReceiver.class.getName(), "notification for pushType " +
                    pushTypeString + "is disabled");
            return;
        }

        Notification notification = null;
        // store activity pushes
        if (PushType.ACTIVITY.contains(pushType)) {
            notification = buildNotification(message);
            if (notification != null) {
                // A new store is opened for each push and closed in finally even if saving throws;
                // the exception still propagates.
                NotificationsStore store = new NotificationsStore();
                try {
                    store.saveNotification(notification);
                } finally {
                    store.close();
                }
            }
        }

        if (WApplication.getInstance().isBackground()) {
            // Pushes that were not stored pass id 0.
            long notificationId = (notification == null) ? 0 : notification._id;
            showNotification(context, message, notificationId);
        } else {
            // In the foreground only stored activity pushes give feedback, as a sound and an
            // in-app post.
            if (PushType.ACTIVITY.contains(pushType) && notification != null) {
                SoundPlayer.play(context);
                NotificationModule.getInstance()
                        .post(new NotificationWrapper(notification));
            }
        }
    }

    /**
     * Reply and ReplyToReply share the reply preference and NearBy uses the geo one; any type
     * without a case counts as disabled.
     */
    private boolean isPushTypeEnabled(Context context, PushType pushType) {
        boolean isPushTypeEnabled;
        switch (pushType) {
            case Reply:
                isPushTypeEnabled = PreferenceStore.isPushReplyEnabled(context);
                break;
            case Heart:
                isPushTypeEnabled = PreferenceStore.isPushHeartEnabled(context);
                break;
            case NearBy:
                isPushTypeEnabled = PreferenceStore.isPushGeoEnabled(context);
                break;
            case ReplyToReply:
                isPushTypeEnabled = PreferenceStore.isPushReplyEnabled(context);
                break;
            case Message:
                isPushTypeEnabled = PreferenceStore.isPushMessageEnabled(context);
                break;
            default:
                isPushTypeEnabled = false;
                break;
        }
        return isPushTypeEnabled;
    }

    /**
     * The first command argument is the token, or null when there is none. A register with result
     * code 0 fetches the current auth and chains ApnsRegisterCallback, then a logging transformer.
     * A failed register is only tracked, set-alias results are only logged, and other commands are
     * ignored.
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String token = (arguments != null && arguments.size() > 0) ? arguments.get(0) : null;
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                Result<WhisperAuth> whisperAuthResult = UserLocator.getInstance().getWhisperAuth();
                whisperAuthResult.continueWith(new ApnsRegisterCallback(this, token))
                        .continueWith(LoggingTransformer.forVoidKey("MiMessageReceiver.onCommandResult"));
            } else {
                WApplication.getAnalytics().trackPushRegistrationFailed();
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                Logger.verbose("MiMessageReceiver", "Successfully set alias " + token);
            } else {
                Logger.info("MiMessageReceiver", "Failed to set alias " + token);
            }
        }
    }
}
