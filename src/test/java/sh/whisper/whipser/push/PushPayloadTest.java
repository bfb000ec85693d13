/*
 * Delivers raw push payloads to the application context through MiPushClient and idles the main
 * looper after each one, so work the push handler posts to the main thread has run before anything
 * is checked. Outcomes are read from three places: NotificationsStore, a Collector registered on
 * NotificationModule for notifications shown while in front, and the shadow NotificationManager
 * for tray entries in the background. Only WApplication.becomeForeground puts the app in front,
 * and the "push_heart" key in default shared preferences switches hearts off.
 */
package sh.whisper.whipser.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.util.DataSource;

import sh.whisper.whipser.R;
import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.notification.model.Notification;
import sh.whisper.whipser.notification.module.NotificationModule;
import sh.whisper.whipser.notification.store.NotificationsStore;
import unnamed.NotificationWrapper;

/**
 * A push's type decides what becomes of it: replies and hearts are kept as notifications (and shown
 * in the app while it is in front), a switched-off or unknown type is dropped, and in the
 * background each kind has its own tray entry: 1 messages, 2 replies and hearts, 3 nearby whispers.
 */
@RunWith(RobolectricTestRunner.class)
public class PushPayloadTest {

    /**
     * Registered on NotificationModule, it keeps the notification of each NotificationWrapper
     * event it receives, in arrival order.
     */
    public static class Collector {
        final List<Notification> posted = new ArrayList<>();

        public void onEvent(NotificationWrapper wrapper) {
            posted.add(wrapper.notification);
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    private void deliver(String payload, String text) {
        MiPushClient.deliver(context, new MiPushMessage(payload, text));
        // Once deliver returns, the main looper is idle and the push has been fully handled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<Notification> stored() {
        // A new store is opened for each read and closed in the finally block, even when the query
        // throws.
        NotificationsStore store = new NotificationsStore();
        try {
            return store.getNotifications();
        } finally {
            store.close();
        }
    }

    @Test
    public void activityPushesAreKept() {
        // Only this test puts the app in front; the others leave it in the background.
        WApplication.getInstance().becomeForeground();
        // The host plays only media it knows: the sound played in front.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.sent),
                new ShadowMediaPlayer.MediaInfo());
        Collector collector = new Collector();
        NotificationModule.getInstance().register(collector);
        try {
            deliver("{\"push_type\":\"reply\",\"master_wid\":\"w1\",\"count\":3}", "有人回复了你");
            deliver("{\"push_type\":\"heart\",\"master_wid\":\"w2\"}", "有人赞了你");
            // Neither of these two is stored: nearby_whisper is not a kind kept as a notification,
            // and poke is unknown.
            deliver("{\"push_type\":\"nearby_whisper\",\"wid\":\"w3\"}", "附近");
            deliver("{\"push_type\":\"poke\"}", "?");
        } finally {
            // Unregistered in finally, so a failing delivery cannot leave the collector on the
            // module for later tests.
            NotificationModule.getInstance().unregister(collector);
        }
        List<Notification> stored = stored();
        assertEquals(2, stored.size());
        // Stored order follows delivery order, so the reply comes first.
        Notification reply = stored.get(0);
        assertEquals("reply", reply.getType());
        assertEquals("w1", reply.getMasterWid());
        // The payload's count is kept as an Integer; the heart, which has none, gets null.
        assertEquals(Integer.valueOf(3), reply.getCount());
        assertEquals(1, reply.getState());
        assertEquals("有人回复了你", reply.getMessage());
        assertEquals("heart", stored.get(1).getType());
        assertNull(stored.get(1).getCount());
        // Two events, the same two as stored; the dropped pushes post none.
        assertEquals(2, collector.posted.size());
    }

    @Test
    public void switchedOffTypeIsDropped() {
        // commit rather than apply, so the switch is written before the push reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("push_heart", false).commit();
        deliver("{\"push_type\":\"heart\",\"master_wid\":\"w2\"}", "有人赞了你");
        assertTrue(stored().isEmpty());
    }

    @Test
    public void backgroundPushesGoToTheirTrayEntries() {
        // No screen of the app is started: it is in the background.
        ShadowNotificationManager tray = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        // Each kind has its own entry id, so three pushes of different kinds leave three entries
        // instead of replacing one.
        deliver("{\"push_type\":\"message\",\"wid\":\"w9\",\"conversation_id\":\"c1\",\"peer_id\":\"p1\",\"nickname\":\"小雨\",\"gender\":2}", "新消息");
        deliver("{\"push_type\":\"reply_to_reply\",\"master_wid\":\"w1\"}", "有人回复了你的回复");
        // The nearby push has empty text, yet its entry gets its own text, as checked below.
        deliver("{\"push_type\":\"nearby_whisper\",\"wid\":\"w3\"}", "");
        assertEquals(3, tray.size());
        assertEquals("新消息", shadowOf(tray.getNotification(1)).getContentText());
        // The reply_to_reply push lands under id 2; here only its presence and the whisper it
        // opens are checked.
        assertNotNull(tray.getNotification(2));
        assertEquals("附近有新的悄悄话", shadowOf(tray.getNotification(3)).getContentText());
        // each entry opens its own whisper
        assertEquals("w1", openedWid(tray.getNotification(2)));
        assertEquals("w3", openedWid(tray.getNotification(3)));
    }

    private static String openedWid(android.app.Notification entry) {
        // The entry's pending intent holds a list of intents; the last one carries the whisper id
        // as the "wid" extra.
        Intent[] intents = shadowOf(entry.contentIntent).getSavedIntents();
        return intents[intents.length - 1].getStringExtra("wid");
    }
}
