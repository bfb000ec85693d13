package sh.whisper.whipser.settings.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sh.whisper.whipser.R;
import sh.whisper.whipser.settings.activity.SettingsActivity;
import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.usecase.UserLocator;
import standin.server.StandInServer;
import unnamed.Result;

/**
 * A push switch keeps its new value once the server has it; when the save fails it goes back to
 * the saved value.
 */
@RunWith(RobolectricTestRunner.class)
public class PushSwitchRevertTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start(8090);
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void failedSaveRevertsTheSwitch() throws Exception {
        final User user = newUser();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        SwitchCompat heart = (SwitchCompat) activity.findViewById(R.id.chkHeart);
        assertTrue(heart.isChecked());
        heart.setChecked(false);
        await(() -> !prefs.getBoolean("push_heart", true));
        assertEquals(false, StandInServer.record(user.uid).getJSONObject("settings").getBoolean("push_heart"));

        StandInServer.stop();
        final SwitchCompat reply = (SwitchCompat) activity.findViewById(R.id.chkReply);
        reply.setChecked(false);
        await(reply::isChecked);
        assertTrue(prefs.getBoolean("push_reply", true));
    }

    /**
     * A user made on the running server (the locator outlives the server's data between tests).
     */
    public static User newUser() throws InterruptedException {
        UserLocator.getInstance().clearUser();
        Result<User> user = UserLocator.getInstance().observeUser();
        user.waitForCompletion();
        return user.getResult();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
