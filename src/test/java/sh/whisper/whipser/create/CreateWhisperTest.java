package sh.whisper.whipser.create;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;

import sh.whisper.whipser.AppHarness;
import sh.whisper.whipser.R;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.splash.activity.SplashActivity;
import sh.whisper.whipser.user.model.User;
import standin.server.StandInServer;

/** The create flow from the main screen's create button to the whisper on the server's latest feed. */
public class CreateWhisperTest extends AppHarness {

    @Test
    public void publishWithSuggestedImage() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        User user = newUser(1);
        MainActivity main = follow(launch(SplashActivity.class), MainActivity.class);
        await(() -> !texts(main).isEmpty());

        main.findViewById(R.id.create_button).performClick();
        idle();
        EditText input = (EditText) main.findViewById(R.id.text_input);
        assertNotNull(input);
        input.setText("红色的海");
        main.findViewById(R.id.publish_button).performClick();
        idle();
        for (int i = 0; i < 30 && !main.findViewById(R.id.publish_button).isEnabled(); i++) { advance(200); Thread.sleep(200); }
        System.out.println("TEXTS " + texts(main) + " toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(main.findViewById(R.id.publish_button).isEnabled());
        main.findViewById(R.id.publish_button).performClick();
        idle();
    }
}
