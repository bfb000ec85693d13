package sh.whisper.whipser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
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
        SplashActivity splash = launch(SplashActivity.class);
        GuideActivity guide = follow(splash, GuideActivity.class);
        assertTrue(splash.isFinishing());
        assertNull(UserLocator.getInstance().getUser());

        advance(2000);
        assertTrue(texts(guide).contains("我是女生"));
        guide.findViewById(R.id.button_first).performClick();
        follow(guide, GroupGuideActivity.class);
        User user = UserLocator.getInstance().getUser();
        assertEquals(2, StandInServer.record(user.uid).getIntValue("gender"));
        await(() -> WApplication.getInstance().gossipReceiver.getClient().isConnected());

        SplashActivity again = launch(SplashActivity.class);
        MainActivity main = follow(again, MainActivity.class);
        await(() -> texts(main).contains("最新"));
        assertTrue(main.findViewById(R.id.home_tab_button).isShown());
    }

    @Test
    public void serverDownStillOpensMainForAStoredUser() throws Exception {
        newUser(1);
        StandInServer.stop();
        MainActivity main = follow(launch(SplashActivity.class), MainActivity.class);
        await(() -> texts(main).contains("最新"));
    }

    @Test
    public void serverDownLeavesTheGuideToTryAgain() throws Exception {
        StandInServer.stop();
        GuideActivity guide = follow(launch(SplashActivity.class), GuideActivity.class);
        advance(2000);
        guide.findViewById(R.id.button_first).performClick();
        await(() -> "出错了，请重试".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        advance(1000);
        assertTrue(guide.findViewById(R.id.button_first).isEnabled());
        assertTrue(guide.findViewById(R.id.button_second).isShown());
        assertNull(shadowOf(guide).getNextStartedActivity());
        assertNull(UserLocator.getInstance().getUser());
    }
}
