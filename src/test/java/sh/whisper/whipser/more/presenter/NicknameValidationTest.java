/*
 * Steps through the more tab's nickname field for a user made on StandInServer, checking the
 * field, the user held by UserLocator and the server record after each step. A save disables the
 * input until its request ends, so each save is followed by waiting for the input to be enabled
 * again before anything is checked. The input turning disabled right after an action shows a
 * request was sent.
 */
package sh.whisper.whipser.more.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import sh.whisper.whipser.AppHarness;
import sh.whisper.whipser.R;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.splash.activity.SplashActivity;
import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.usecase.UserLocator;
import standin.server.StandInServer;

/**
 * The more tab's nickname: it shows the user's nickname; the gender button asks the server for a
 * random one; a typed one has at most 8 characters, an unchanged one is not sent, a blank one is
 * refused by the server with a message and the old one stays, a new one is saved.
 */
public class NicknameValidationTest extends AppHarness {

    @Test
    public void nicknameRules() throws Exception {
        final User user = newUser(2);
        MainActivity main = follow(launch(SplashActivity.class), MainActivity.class);
        main.findViewById(R.id.more_tab_button).performClick();
        final EditText input = (EditText) main.findViewById(R.id.nickname_input);
        await(input::isShown);
        assertEquals(user.nickname, input.getText().toString());

        input.setText("一二三四五六七八九十");
        // Ten characters are cut to the first 8 as they are typed, before any save.
        assertEquals("一二三四五六七八", input.getText().toString());

        input.setText(user.nickname);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Still enabled right after Done, so an unchanged nickname sends no request.
        assertTrue(input.isEnabled());

        input.setText("小雨");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Disabled at once: the new nickname is being sent.
        assertFalse(input.isEnabled());
        await(input::isEnabled);
        assertEquals("小雨", UserLocator.getInstance().getUser().nickname);
        assertEquals("小雨", StandInServer.record(user.uid).getString("nickname"));

        input.setText("");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(input::isEnabled);
        // The server refuses the blank nickname: the toast shows and both the local user and the
        // server record keep "小雨".
        assertEquals("昵称保存失败", ShadowToast.getTextOfLatestToast());
        assertEquals("小雨", UserLocator.getInstance().getUser().nickname);
        assertEquals("小雨", StandInServer.record(user.uid).getString("nickname"));

        main.findViewById(R.id.gender_button).performClick();
        // The gender button disables the input too while the random nickname is fetched.
        assertFalse(input.isEnabled());
        await(input::isEnabled);
        String random = StandInServer.record(user.uid).getString("nickname");
        // The random nickname differs from the old one, and the field and the local user both hold
        // what the server recorded.
        assertNotEquals("小雨", random);
        assertEquals(random, input.getText().toString());
        assertEquals(random, UserLocator.getInstance().getUser().nickname);
    }
}
