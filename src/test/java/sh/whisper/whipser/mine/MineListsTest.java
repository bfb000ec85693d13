/*
 * Runs the app from SplashActivity through AppHarness against StandInServer with two users who
 * each heart the other's whisper, then checks the mine tab's three lists by their visible text.
 * Every tab switch is followed by await on texts(main), since the lists load asynchronously and
 * the previous list's rows must be gone before the next check.
 */
package sh.whisper.whipser.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TabHost;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import sh.whisper.whipser.AppHarness;
import sh.whisper.whipser.R;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.splash.activity.SplashActivity;
import sh.whisper.whipser.user.model.User;
import standin.server.StandInServer;

/**
 * The mine tab: my whispers, the whispers I hearted, and the notifications of what others did to
 * mine, which the tab opens on while there are unread ones.
 */
public class MineListsTest extends AppHarness {

    @Test
    public void myWhispersHeartsAndNotifications() throws Exception {
        User me = newUser(1);
        String other = StandInServer.addUser("路人", 2).getString("uid");
        String mine = StandInServer.addWhisper(me.uid, JSON.parseObject("{\"text\":\"我的第一条\"}"));
        String theirs = StandInServer.addWhisper(other, JSON.parseObject("{\"text\":\"别人的悄悄话\"}"));
        StandInServer.heart(me.uid, theirs);
        // The other user's heart makes the notification row; my heart on their whisper fills the
        // hearted list.
        StandInServer.heart(other, mine);

        MainActivity main = follow(launch(SplashActivity.class), MainActivity.class);
        main.findViewById(R.id.more_tab_button).performClick();
        // a notification row: its message (with the count), then the whisper it is about
        await(() -> texts(main).contains("1 人赞了你的悄悄话 1"));
        assertTrue(texts(main).contains("我的第一条"));

        // what a click on a tab does (Robolectric's TabHost leaves the tab views without clicks)
        TabHost tabs = (TabHost) main.findViewById(R.id.tabhost);
        tabs.setCurrentTab(0);
        await(() -> texts(main).contains("我的第一条") && !texts(main).contains("1 人赞了你的悄悄话 1"));
        assertFalse(texts(main).contains("别人的悄悄话"));
        tabs.setCurrentTab(1);
        await(() -> texts(main).contains("别人的悄悄话") && !texts(main).contains("我的第一条"));
        // back to my whispers: the list's spacer rows are not handed out as whisper rows
        tabs.setCurrentTab(0);
        // Also checks the hearted whisper is absent, so rows of the hearted list are not left in
        // my whispers after switching back.
        await(() -> texts(main).contains("我的第一条") && !texts(main).contains("别人的悄悄话"));
    }
}
