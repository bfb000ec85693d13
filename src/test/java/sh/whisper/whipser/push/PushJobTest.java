/*
 * Starts MainActivity from the intent SplashActivity launches, keeping its ActivityController so
 * the test can pause and resume it later. It first checks that the push registration id kept in
 * the "mipush" preferences reaches the user's server record. It then delivers a heart push through
 * MiPushClient while the screen is in front and follows the more tab's badge: shown with 1, then
 * gone once the notifications list has shown and the activity has been paused and resumed.
 */
package sh.whisper.whipser.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import sh.whisper.whipser.AppHarness;
import sh.whisper.whipser.R;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.splash.activity.SplashActivity;
import sh.whisper.whipser.user.model.User;
import standin.server.StandInServer;

/**
 * Push: the app registers its push token with the server when it starts; a push delivered while
 * the main screen is in front becomes a notification and counts on the more tab's badge until the
 * notifications list has been read.
 */
public class PushJobTest extends AppHarness {

    @Test
    public void tokenAtStartAndPushToNotification() throws Exception {
        User me = newUser(2);
        String mine = StandInServer.addWhisper(me.uid, JSON.parseObject("{\"text\":\"我的悄悄话\"}"));
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, nextStarted(launch(SplashActivity.class))).setup();
        MainActivity main = controller.get();
        // Compared with the server record below, not with a fixed value.
        String token = main.getSharedPreferences("mipush", Context.MODE_PRIVATE).getString("regId:YOUR_MIPUSH_APP_ID", null);
        // Registration runs asynchronously, so the test waits for the record to have a push entry.
        await(() -> StandInServer.record(me.uid).get("push") != null);
        assertEquals(token, StandInServer.record(me.uid).getJSONObject("push").getString("token"));

        final TextView badge = (TextView) main.findViewById(R.id.more_tab_button).findViewById(R.id.count);
        // Waits for the screen to show text first, so a hidden badge here means nothing unread
        // rather than a screen not yet drawn.
        await(() -> !texts(main).isEmpty());
        assertFalse(badge.isShown());
        // the sound a push makes in front: the host plays only media it knows
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + main.getPackageName() + "/" + R.raw.sent),
                new ShadowMediaPlayer.MediaInfo());
        // The heart is put on the server first, so the notifications list loaded later has the row
        // this push is about.
        StandInServer.heart(StandInServer.addUser("路人", 1).getString("uid"), mine);
        MiPushClient.deliver(main, new MiPushMessage("{\"push_type\":\"heart\",\"master_wid\":\"" + mine + "\"}", "有人赞了你"));
        // One unread notification shows as "1" on the badge.
        await(() -> badge.isShown() && "1".equals(badge.getText().toString()));

        main.findViewById(R.id.more_tab_button).performClick();
        ((TabHost) main.findViewById(R.id.tabhost)).setCurrentTab(2);
        await(() -> texts(main).contains("1 人赞了你的悄悄话 1"));
        // The badge is expected to go only after the screen is paused and resumed with the list
        // already shown.
        controller.pause().resume();
        await(() -> !badge.isShown());
    }
}
