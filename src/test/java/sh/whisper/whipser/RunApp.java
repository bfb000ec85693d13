/*
 * Drives the app the way a user would. It seeds the server with one user and one whisper. It then
 * goes from splash through the guide and group guide to the main screen by clicking the buttons a
 * first run shows. Finally it launches the splash again, which now leads straight to main. At each
 * step show waits until the screen has text, then prints the visible texts and, where the content
 * pager exists, its page titles.
 */
package sh.whisper.whipser;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSON;

import org.junit.Test;

import sh.whisper.whipser.guide.activity.GroupGuideActivity;
import sh.whisper.whipser.guide.activity.GuideActivity;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.splash.activity.SplashActivity;
import standin.server.StandInServer;

/**
 * Runs the program (not part of the test run; see README): the app from its manifest against the
 * stand-in server, from the splash through the guide to the main screen, then a second start;
 * prints what each screen shows.
 */
public class RunApp extends AppHarness {

    @Test
    public void run() throws Exception {
        // The new user's uid is the author the whisper is posted under.
        String someone = StandInServer.addUser("小雨", 2).getString("uid");
        StandInServer.addWhisper(someone, JSON.parseObject("{\"text\":\"今天的晚霞真好看\",\"geo_lat\":39.9,\"geo_lon\":116.4}"));

        SplashActivity splash = launch(SplashActivity.class);
        show("splash", splash);
        GuideActivity guide = follow(splash, GuideActivity.class);
        // Moves the looper clock 2 s so the guide's delayed posts have run before it is printed
        // and clicked.
        advance(2000);
        show("guide", guide);
        guide.findViewById(R.id.button_first).performClick();
        GroupGuideActivity groups = follow(guide, GroupGuideActivity.class);
        advance(1000);
        show("group guide", groups);
        groups.findViewById(R.id.text_continue).performClick();
        show("main screen", follow(groups, MainActivity.class));

        // The user stored by the first run makes this start skip the guide.
        SplashActivity again = launch(SplashActivity.class);
        show("second start: splash", again);
        show("main screen", follow(again, MainActivity.class));
    }

    private static void show(String name, Activity activity) throws Exception {
        advance(1000);
        // Waits past a screen that has drawn no text yet; this fails at the await timeout.
        await(() -> !texts(activity).isEmpty());
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")");
        for (String text : texts(activity)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        // findViewById gives null on screens without that id, and those print no tabs line.
        ViewPager tabs = (ViewPager) activity.findViewById(R.id.content_pager);
        if (tabs != null) {
            StringBuilder titles = new StringBuilder("   tabs:");
            for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
                // The current page's title is bracketed: with three pages and item 1 current, the
                // line reads "tabs: A [B] C".
                titles.append(i == tabs.getCurrentItem() ? " [" : " ").append(tabs.getAdapter().getPageTitle(i))
                        .append(i == tabs.getCurrentItem() ? "]" : "");
            }
            System.out.println(titles);
        }
    }
}
