package sh.whisper.whipser.settings.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import sh.whisper.whipser.AppHarness;
import sh.whisper.whipser.R;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.settings.activity.SettingsActivity;
import sh.whisper.whipser.splash.activity.SplashActivity;
import sh.whisper.whipser.user.model.User;
import standin.server.StandInServer;

/**
 * Settings, opened from the more tab: a push switch keeps its new value once the server has it;
 * when the save fails it goes back to the saved value with a message.
 */
public class PushSwitchRevertTest extends AppHarness {

    @Test
    public void failedSaveRevertsTheSwitch() throws Exception {
        final User user = newUser(1);
        MainActivity main = follow(launch(SplashActivity.class), MainActivity.class);
        main.findViewById(R.id.more_tab_button).performClick();
        main.findViewById(R.id.settings_button).performClick();
        SettingsActivity activity = follow(main, SettingsActivity.class);
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        SwitchCompat heart = (SwitchCompat) activity.findViewById(R.id.chkHeart);
        assertTrue(heart.isChecked());
        heart.performClick();
        await(() -> !prefs.getBoolean("push_heart", true));
        assertEquals(false, StandInServer.record(user.uid).getJSONObject("settings").getBoolean("push_heart"));

        StandInServer.stop();
        final SwitchCompat reply = (SwitchCompat) activity.findViewById(R.id.chkReply);
        reply.performClick();
        await(reply::isChecked);
        assertTrue(prefs.getBoolean("push_reply", true));
        assertEquals("设置没有保存，请稍后再试", ShadowToast.getTextOfLatestToast());
    }
}
