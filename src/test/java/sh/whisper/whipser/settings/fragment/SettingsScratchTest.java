package sh.whisper.whipser.settings.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sh.whisper.whipser.AppHarness;
import sh.whisper.whipser.R;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.settings.activity.SettingsActivity;
import sh.whisper.whipser.splash.activity.SplashActivity;
import sh.whisper.whipser.user.model.User;
import standin.server.StandInServer;
import unnamed.PreferenceStore;
import unnamed.SettingsPrefs;

public class SettingsScratchTest extends AppHarness {
    @Test
    public void all() throws Exception {
        User user = newUser(1);
        String g = StandInServer.addGroup("北京大学", "school", 39.99, 116.30);
        StandInServer.joinGroup(user.uid, g);
        MainActivity main = follow(launch(SplashActivity.class), MainActivity.class);
        main.findViewById(R.id.more_tab_button).performClick();
        main.findViewById(R.id.settings_button).performClick();
        SettingsActivity s = follow(main, SettingsActivity.class);
        System.out.println("DBG texts " + texts(s));
        await(() -> texts(s).contains("北京大学"));
        System.out.println("DBG texts " + texts(s));

        SwitchCompat sound = (SwitchCompat) s.findViewById(R.id.chkSound);
        boolean was = PreferenceStore.getSound(s);
        sound.performClick();
        System.out.println("DBG sound " + was + " -> " + PreferenceStore.getSound(s));

        SwitchCompat textOnly = (SwitchCompat) s.findViewById(R.id.chkTextOnly);
        textOnly.performClick();
        idle();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("DBG textonly dialog " + d + " " + shadowOf(d).getMessage());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        System.out.println("DBG textonly " + SettingsPrefs.getTextOnly(s) + " " + textOnly.isChecked() + " " + ShadowToast.getTextOfLatestToast());

        s.findViewById(R.id.linkFaq).performClick();
        idle();
        Intent next = shadowOf(s).getNextStartedActivity();
        System.out.println("DBG link " + next + " dialog " + ShadowDialog.getLatestDialog());

        s.findViewById(R.id.btnLeave).performClick();
        idle();
        AlertDialog leave = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("DBG leave dialog " + shadowOf(leave).getMessage());
        leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> StandInServer.record(user.uid).getJSONArray("feeds").isEmpty());
        idle();
        System.out.println("DBG after leave " + s.findViewById(R.id.btnLeave).isShown() + " " + s.findViewById(R.id.vsGroupProgress).isShown());

        s.findViewById(R.id.btnSupport).performClick();
        advance(3000);
        await(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().toString().contains("客服") || shadowOf(s).peekNextStartedActivity() != null);
        System.out.println("DBG support " + ShadowToast.getTextOfLatestToast() + " " + shadowOf(s).peekNextStartedActivity());
    }
}
