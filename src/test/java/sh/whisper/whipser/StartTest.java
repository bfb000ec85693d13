/*
 * Runs the real app against the test server, with the place set through TencentLocationManager.
 * The first test is a full first run: choose a gender, join a nearby school, then restart. The
 * second restarts with a stored user while the server is down. The third is a first run whose user
 * creation fails. Each asserts on visible texts, started intents, dialogs and toasts, and on the
 * server's record where a user was made.
 */
package sh.whisper.whipser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.ListView;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sh.whisper.whipser.guide.activity.GroupGuideActivity;
import sh.whisper.whipser.guide.activity.GuideActivity;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.splash.activity.SplashActivity;
import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.usecase.UserLocator;
import standin.server.StandInServer;

/**
 * The start: the splash sends a first run to the guide, the guide's choice makes the user on the
 * server, and the next start goes to the main screen.
 */
public class StartTest extends AppHarness {

    @Test
    public void firstRunGoesToGuideThenNextStartToMain() throws Exception {
        // The school at 39.99, 116.30 lies close to the place set below (40.00, 116.33), and the
        // test expects it in the nearby list.
        StandInServer.addGroup("北京大学", "school", 39.99, 116.30);
        TencentLocationManager.setLocation(new TencentLocation(40.00, 116.33, "北京", "海淀", new ArrayList<>()));
        SplashActivity splash = launch(SplashActivity.class);
        GuideActivity guide = follow(splash, GuideActivity.class);
        assertTrue(splash.isFinishing());
        // The splash has moved on but no user exists yet; the guide's choice is what creates one.
        assertNull(UserLocator.getInstance().getUser());

        advance(2000);
        assertTrue(texts(guide).contains("我是女生"));
        // button_first leads to gender 2 on the server, as the assert below checks.
        guide.findViewById(R.id.button_first).performClick();
        GroupGuideActivity groupGuide = follow(guide, GroupGuideActivity.class);
        User user = UserLocator.getInstance().getUser();
        assertEquals(2, StandInServer.record(user.uid).getIntValue("gender"));
        // Gossip connects only once the new user's services have started.
        await(AppHarness::gossipConnected);

        // the group guide: the nearby school, joined; the close tap of "joined" opens the main screen once
        shadowOf((LocationManager) groupGuide.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        groupGuide.findViewById(R.id.layout_panel_intro).performClick();
        ListView groups = (ListView) groupGuide.findViewById(R.id.list_groups);
        await(() -> texts(groups).contains("北京大学"));
        ((View) groups.findViewById(R.id.group_name).getParent()).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // The dialog with close appears only after the join completes, so it is awaited rather
        // than read at once.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.close) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        follow(groupGuide, MainActivity.class);
        // No second start was queued: the close tap opened main exactly once.
        assertNull(shadowOf(groupGuide).getNextStartedActivity());
        // Clears the place so it does not carry into later tests.
        TencentLocationManager.setLocation(null);

        SplashActivity again = launch(SplashActivity.class);
        MainActivity main = follow(again, MainActivity.class);
        await(() -> texts(main).contains("最新"));
        assertTrue(main.findViewById(R.id.home_tab_button).isShown());
    }

    @Test
    public void serverDownStillOpensMainForAStoredUser() throws Exception {
        // The user is stored and its services started before the server goes down.
        newUser(1);
        StandInServer.stop();
        // With the server stopped, the splash still goes to main, so the choice rests on the
        // stored user.
        MainActivity main = follow(launch(SplashActivity.class), MainActivity.class);
        await(() -> texts(main).contains("最新"));
    }

    @Test
    public void serverDownLeavesTheGuideToTryAgain() throws Exception {
        // The server is stopped before the guide, so creating the user fails.
        StandInServer.stop();
        GuideActivity guide = follow(launch(SplashActivity.class), GuideActivity.class);
        advance(2000);
        guide.findViewById(R.id.button_first).performClick();
        // The error arrives from a background request, so the toast is awaited rather than read at
        // once.
        await(() -> "出错了，请重试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        advance(1000);
        // After the failure the first button works again, the second is still shown, nothing was
        // started and no user is kept, so the guide can try again.
        assertTrue(guide.findViewById(R.id.button_first).isEnabled());
        assertTrue(guide.findViewById(R.id.button_second).isShown());
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertNull(UserLocator.getInstance().getUser());
    }
}
