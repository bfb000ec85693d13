/*
 * Runs the groups tab of the main screen end to end against the server on port 8090. Each test
 * seeds groups, whispers and users on the server, then makes a user, either plain with newUser or
 * already a member with joinedUser, and launches MainActivity. groupsTab selects the tab's pager
 * page and hands back its view; openFromPicker walks the picker from the tab to a group's screen;
 * tapJoin and tapLeave carry out the confirm-then-act steps. The outcome of each test is checked
 * three ways: on screen through texts, toasts and dialogs, on the server through record and
 * latestOnServer, and in the local UserGroupsStore.
 */
package sh.whisper.whipser.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import sh.whisper.whipser.AppHarness;
import sh.whisper.whipser.R;
import sh.whisper.whipser.groups.activity.GroupsPickerActivity;
import sh.whisper.whipser.groups.activity.GroupsShowActivity;
import sh.whisper.whipser.groups.fragment.GroupsEntryFragment;
import sh.whisper.whipser.groups.store.UserGroupsStore;
import sh.whisper.whipser.groups.usecase.UserGroupFinder;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.settings.activity.SettingsActivity;
import sh.whisper.whipser.user.model.User;
import standin.server.StandInServer;

/**
 * The main screen's groups tab: find a school in the picker and join it, read a group's feed,
 * leave the group from its screen through the settings.
 */
public class GroupsTabTest extends AppHarness {

    @Test
    public void searchAndJoinFromThePicker() throws Exception {
        // The seeded coordinates set the nearby order. From the phone at 40.00, 116.33, 清华大学 is
        // 0.01 away in longitude only, 北京大学 is 0.01 away in latitude and 0.03 in longitude, and
        // 复旦大学 is about 9 degrees away, so they are expected in that order.
        String pku = StandInServer.addGroup("北京大学", "school", 39.99, 116.30);
        StandInServer.addGroup("清华大学", "school", 40.00, 116.32);
        StandInServer.addGroup("复旦大学", "school", 31.30, 121.50);
        User me = newUser(1);
        MainActivity main = launch(MainActivity.class);

        // nearby schools: nearest to where the phone is first
        TencentLocationManager.setLocation(new TencentLocation(40.00, 116.33, "北京", "海淀", new ArrayList<>()));
        // Turns on the system's network location provider for the nearby suggestion, along with
        // the fixed location set above.
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        groupsTab(main);
        main.findViewById(R.id.suggest_nearby).performClick();
        GroupsPickerActivity nearby = follow(main, GroupsPickerActivity.class);
        // 复旦大学 is the farthest school, so waiting for it waits for the whole nearby list.
        await(() -> texts(nearby).contains("复旦大学"));
        List<String> shown = texts(nearby);
        assertTrue(shown.indexOf("清华大学") < shown.indexOf("北京大学"));
        assertTrue(shown.indexOf("北京大学") < shown.indexOf("复旦大学"));

        GroupsShowActivity show = openFromPicker(main, "北京", "北京大学");

        Dialog confirm = tapJoin(show);
        // The dialog's texts in tree order, so the button labels follow the question.
        assertEquals("[离开当前群组，加入“北京大学”？, 取消, 确定]", texts(confirm.getWindow().getDecorView()).toString());
        confirm.findViewById(R.id.ok).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("正在加入…", shadowOf((ProgressDialog) progress).getMessage().toString());
        // Only the joined dialog has a close view, so this waits for it to replace the progress
        // dialog.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.close) != null);
        assertFalse(progress.isShowing());
        Dialog joined = ShadowDialog.getLatestDialog();
        assertTrue(texts(joined.getWindow().getDecorView()).contains("你已加入“北京大学”"));
        // On the server the user's feeds hold the joined group and nothing else.
        assertEquals(List.of(pku), StandInServer.record(me.uid).getJSONArray("feeds"));

        joined.findViewById(R.id.close).performClick();
        View tab = groupsTab(follow(show, MainActivity.class));
        // the close tap goes to the main screen once
        assertNull(shadowOf(show).getNextStartedActivity());
        // The header container appears once the tab has the joined group to show.
        await(() -> tab.findViewById(R.id.groups_show_header_container) != null);
        await(() -> texts(tab).contains("欢迎来到北京大学！"));
    }

    @Test
    public void failedJoinSaysSoAndKeepsNoGroup() throws Exception {
        StandInServer.addGroup("北京大学", "school", 39.99, 116.30);
        newUser(2);
        GroupsShowActivity show = openFromPicker(launch(MainActivity.class), "北京", "北京大学");
        Dialog confirm = tapJoin(show);
        // The server stops after the confirm is up, so only the join request itself fails.
        StandInServer.stop();
        confirm.findViewById(R.id.ok).performClick();
        await(() -> "加入“北京大学”失败，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        // The latest dialog is the progress dialog, and it is dismissed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A failed join stores no group locally either.
        assertTrue(new UserGroupsStore().loadGroups().getItems().isEmpty());
    }

    @Test
    public void groupFeedShowsItsWhispersAndPostsToIt() throws Exception {
        String pku = StandInServer.addGroup("北京大学", "school", 39.99, 116.30);
        String thu = StandInServer.addGroup("清华大学", "school", 40.00, 116.32);
        String other = StandInServer.addUser("路人", 2).getString("uid");
        // Each whisper is posted to one group's feed, so each group's screen should show only its
        // own.
        StandInServer.addWhisper(other, JSON.parseObject("{\"text\":\"未名湖结冰了\",\"feeds\":[{\"id\":\"" + pku + "\"}]}"));
        StandInServer.addWhisper(other, JSON.parseObject("{\"text\":\"五道口好堵\",\"feeds\":[{\"id\":\"" + thu + "\"}]}"));
        User me = joinedUser(pku);

        MainActivity main = launch(MainActivity.class);
        View tab = groupsTab(main);
        await(() -> texts(tab).contains("未名湖结冰了"));
        assertFalse(texts(tab).contains("五道口好堵"));
        // the group's welcome banner is shown once: it goes after 5 s and stays away next time
        assertTrue(texts(tab).contains("欢迎来到北京大学！"));
        // Eight seconds of looper time outlast the banner's 5 s.
        advance(8000);

        // another school's feed, opened from the group's picker: a member of a group gets no join
        // button there
        GroupsShowActivity show = openFromPicker(main, "清华", "清华大学");
        await(() -> texts(show).contains("五道口好堵"));
        assertFalse(texts(show).contains("未名湖结冰了"));
        // An empty toolbar menu means no join action for a user who is already in a group.
        assertEquals(0, ((Toolbar) show.findViewById(R.id.actionbar)).getMenu().size());

        // post to the own group from its create button
        tab.findViewById(R.id.create_groups).performClick();
        idle();
        ((EditText) main.findViewById(R.id.text_input)).setText("图书馆占座");
        main.findViewById(R.id.publish_button).performClick();
        // The second tap on the publish button waits until it is enabled again, and that tap
        // brings up the alert that is then confirmed.
        await(() -> main.findViewById(R.id.publish_button).isEnabled());
        main.findViewById(R.id.publish_button).performClick();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The newest whisper on the server must carry both the posted text and the group's name as
        // its display name.
        await(() -> latestOnServer().contains("\"text\":\"图书馆占座\",") && latestOnServer().contains("\"display_name\":\"北京大学\""));

        // next time the group's feed has it, and no banner
        View again = groupsTab(launch(MainActivity.class));
        await(() -> again.findViewById(R.id.cover_view) != null);
        // On the next launch the cover view is there but gone, which is the banner staying away.
        assertEquals(View.GONE, again.findViewById(R.id.cover_view).getVisibility());
        await(() -> texts(again).contains("图书馆占座"));
    }

    @Test
    public void aTopicGroupsBannerStillOpensCreateWhenItsScreenComesBack() throws Exception {
        joinedUser(StandInServer.addGroup("北京大学", "school", 39.99, 116.30));
        MainActivity main = launch(MainActivity.class);
        View[] card = new View[1];
        // Polls until the join button exists and is shown, keeping the view in the one-slot array
        // so it can be clicked after the wait.
        await(() -> (card[0] = main.findViewById(R.id.join_button)) != null && card[0].isShown());
        card[0].performClick();
        ActivityController<GroupsShowActivity> show = Robolectric.buildActivity(GroupsShowActivity.class, nextStarted(main)).setup();
        View banner = show.get().findViewById(R.id.topic_banner_container);
        assertTrue(banner.isShown());

        // A full stop and restart of the screen's lifecycle, after which the same banner view must
        // still open the fragment tagged "create".
        show.pause().stop().restart().start().resume();
        banner.performClick();
        idle();
        assertNotNull(show.get().getSupportFragmentManager().findFragmentByTag("create"));
    }

    @Test
    public void aGroupRefreshThatCannotReachTheServerKeepsTheGroup() throws Exception {
        joinedUser(StandInServer.addGroup("北京大学", "school", 39.99, 116.30));
        StandInServer.stop();
        // as a start without the server does
        await(new UserGroupFinder().refreshGroup()::isCompleted);
        View tab = groupsTab(launch(MainActivity.class));
        await(() -> texts(tab).contains("欢迎来到北京大学！"));
    }

    @Test
    public void leaveFromTheGroupThroughSettings() throws Exception {
        String pku = StandInServer.addGroup("北京大学", "school", 39.99, 116.30);
        User me = joinedUser(pku);
        MainActivity main = launch(MainActivity.class);
        View tab = groupsTab(main);
        await(() -> texts(tab).contains("欢迎来到北京大学！"));

        TextView link = (TextView) tab.findViewById(R.id.notification_settings_link);
        Spanned text = (Spanned) link.getText();
        // The settings link is a clickable span inside the text, not a view, so its first span is
        // clicked directly.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        SettingsActivity settings = follow(main, SettingsActivity.class);
        await(() -> texts(settings).contains("北京大学"));

        // a leave the server can't take: the progress goes, the button comes back
        StandInServer.stop();
        AlertDialog confirm = tapLeave(settings);
        assertEquals("确定退出北京大学吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // A failed leave shows the error string, and the checks below show the row restored.
        await(() -> settings.getString(R.string.leave_group_error).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(settings.findViewById(R.id.btnLeave).isShown());
        assertFalse(settings.findViewById(R.id.vsGroupProgress).isShown());

        StandInServer.restart();
        tapLeave(settings);
        // the progress shows while leaving; once left, the group's row goes
        await(() -> !settings.findViewById(R.id.vgGroup).isShown());
        assertTrue(StandInServer.record(me.uid).getJSONArray("feeds").isEmpty());
        assertTrue(new UserGroupsStore().loadGroups().getItems().isEmpty());
    }

    /** The newest whisper on the stand-in server, as its JSON text. */
    private static String latestOnServer() {
        // Reads the first whisper from the server's latest list with limit 1 and returns it as
        // JSON text, so callers match substrings. I/O errors are rethrown unchecked because the
        // callers run inside await lambdas, which cannot throw checked exceptions.
        try (InputStream in = new URL("http://localhost:8090/whispers/latest?limit=1").openStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("whispers").getString(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Selects the groups tab and answers its page. */
    private static View groupsTab(MainActivity main) throws Exception {
        // Switches the pager to page 1 with no smooth scroll, then looks among the "main"
        // fragment's child fragments for the GroupsEntryFragment and returns its view. The test
        // fails if there is none.
        Fragment mainFragment = main.getSupportFragmentManager().findFragmentByTag("main");
        ((ViewPager) main.findViewById(R.id.content_pager)).setCurrentItem(1, false);
        for (Fragment page : mainFragment.getChildFragmentManager().getFragments()) {
            if (page instanceof GroupsEntryFragment) {
                return page.getView();
            }
        }
        throw new AssertionError("no groups tab");
    }

    /**
     * From the groups tab's intro: the popular-schools picker, its suggestions, a search without
     * and one with hits, then the tap on the hit opens the group.
     */
    private static GroupsShowActivity openFromPicker(MainActivity main, String query, String name) throws Exception {
        groupsTab(main);
        advance(500);
        main.findViewById(R.id.suggest_popular).performClick();
        GroupsPickerActivity picker = follow(main, GroupsPickerActivity.class);
        await(() -> texts(picker).contains(name));

        EditText search = (EditText) picker.findViewById(R.id.search);
        // A query with no hits must show the not-found line and the suggestion line, and hide the
        // target.
        search.setText("火星");
        await(() -> texts(picker).contains("没有找到“火星”"));
        assertFalse(texts(picker).contains(name));
        assertTrue(texts(picker).contains("找不到你的学校？告诉我们"));

        search.setText(query);
        await(() -> texts(picker).contains(name) && !texts(picker).contains("没有找到“" + query + "”"));
        ListView list = (ListView) picker.findViewById(R.id.groups_list_view);
        // The real query must narrow the list to exactly one group, whose name row is then tapped.
        assertEquals(1, list.getAdapter().getCount());
        list.getChildAt(0).findViewById(R.id.name).performClick();
        GroupsShowActivity show = follow(picker, GroupsShowActivity.class);
        assertTrue(texts(show).contains(name));
        return show;
    }

    /**
     * Leave, then OK on the confirm; the main looper runs one task at a time until the row shows the
     * progress in place of the button, which it does before the server's answer is handled.
     */
    private static AlertDialog tapLeave(SettingsActivity settings) {
        settings.findViewById(R.id.btnLeave).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirm is an AlertDialog whose negative button reads "Cancel".
        assertEquals("Cancel", confirm.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs one task at a time, so the progress can be seen before the server's answer is
        // handled. The assertion fails the test if the queue runs dry first, instead of looping
        // forever.
        while (!settings.findViewById(R.id.vsGroupProgress).isShown()) {
            assertFalse("no progress shown", shadowOf(Looper.getMainLooper()).isIdle());
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(settings.findViewById(R.id.btnLeave).isShown());
        return confirm;
    }

    private static Dialog tapJoin(GroupsShowActivity show) {
        Toolbar toolbar = (Toolbar) show.findViewById(R.id.actionbar);
        // Runs the join menu item through the toolbar's menu by its id, then idles so the
        // resulting dialog is the latest one.
        toolbar.getMenu().performIdentifierAction(R.id.menu_join_group, 0);
        idle();
        return ShadowDialog.getLatestDialog();
    }
}
