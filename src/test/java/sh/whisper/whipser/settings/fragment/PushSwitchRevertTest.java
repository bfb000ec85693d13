/*
 * Reaches settings from the app's start, as a user does, through openSettings, then checks two
 * things against StandInServer. Push switches are written both to default shared preferences and
 * to the user's server record; once StandInServer is stopped, a failed save must put the switch
 * and the preference back and show a toast. The support row opens a chat whose first sent message
 * is found in the server conversation with the support peer.
 */
package sh.whisper.whipser.settings.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import sh.whisper.whipser.AppHarness;
import sh.whisper.whipser.R;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.message.activity.ChatActivity;
import sh.whisper.whipser.settings.activity.SettingsActivity;
import sh.whisper.whipser.splash.activity.SplashActivity;
import sh.whisper.whipser.user.model.User;
import standin.server.StandInServer;

/**
 * Settings, opened from the more tab: a push switch keeps its new value once the server has it;
 * when the save fails it goes back to the saved value with a message. The support row opens a chat
 * with support.
 */
public class PushSwitchRevertTest extends AppHarness {

    @Test
    public void failedSaveRevertsTheSwitch() throws Exception {
        final User user = newUser(1);
        SettingsActivity activity = openSettings();
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        SwitchCompat heart = (SwitchCompat) activity.findViewById(R.id.chkHeart);
        // The heart switch starts checked for the new user.
        assertTrue(heart.isChecked());
        heart.performClick();
        // The preference turns false only after the save; the server record holds the same value.
        await(() -> !prefs.getBoolean("push_heart", true));
        assertEquals(false, StandInServer.record(user.uid).getJSONObject("settings").getBoolean("push_heart"));

        // From here on every save request fails.
        StandInServer.stop();
        final SwitchCompat reply = (SwitchCompat) activity.findViewById(R.id.chkReply);
        reply.performClick();
        // The click unchecked the switch; waiting for it to be checked again waits for the revert
        // after the failed save.
        await(reply::isChecked);
        assertTrue(prefs.getBoolean("push_reply", true));
        assertEquals("设置没有保存，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void supportOpensAChatWithSupportThatGetsTheMessage() throws Exception {
        User user = newUser(2);
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.btnSupport).performClick();
        ChatActivity chat = follow(settings, ChatActivity.class);
        // the chat knows its peer as support
        EditText input = (EditText) chat.findViewById(R.id.chat_input_edit_text);
        // Waiting on the support hint waits for the chat to know its peer.
        await(() -> chat.getString(R.string.support_chat_hint).equals(String.valueOf(input.getHint())));

        input.setText("找不到我的学校");
        idle();
        chat.findViewById(R.id.send_button).performClick();
        // The cid StandInServer returns for the user and this peer id, so the checks below read
        // that conversation.
        String cid = StandInServer.startConversation(user.uid, "050605cb5006c91758810ce80185a5bd1b6688");
        // Exactly one message: the click sent the text once.
        await(() -> StandInServer.record(cid).getJSONArray("messages").size() == 1);
        assertEquals("找不到我的学校", StandInServer.record(cid).getJSONArray("messages").getJSONObject(0).getString("body"));
        // The conversation record's "b" field holds the peer's uid, whose record has the support
        // nickname.
        assertEquals("客服", StandInServer.record(StandInServer.record(cid).getString("b")).getString("nickname"));
    }

    /** The more tab's settings button, from the app's start. */
    private static SettingsActivity openSettings() throws Exception {
        // Each call starts again from SplashActivity and goes through the main screen's more tab
        // and its settings button.
        MainActivity main = follow(launch(SplashActivity.class), MainActivity.class);
        main.findViewById(R.id.more_tab_button).performClick();
        main.findViewById(R.id.settings_button).performClick();
        return follow(main, SettingsActivity.class);
    }
}
