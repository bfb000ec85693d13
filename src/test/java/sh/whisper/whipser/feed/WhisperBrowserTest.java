/*
 * Drives the whisper screen end to end. setUp seeds the server with two users, one whisper and two
 * replies, and open taps the single home card and builds the screen from the intent it started.
 * Each test then taps a view and waits with the harness's await until the server's record or the
 * shown list reflects the action. The screen's state is read back through a few helpers: replies
 * takes the Reply items from the adapter, heartCount reads the heart label, rowWithText finds a
 * shown row by its text, and reported scans the statistics events recorded after a given index.
 */
package sh.whisper.whipser.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sh.whisper.whipser.feed.FeedJobs.homeList;
import static sh.whisper.whipser.feed.FeedJobs.reply;
import static sh.whisper.whipser.feed.FeedJobs.shown;
import static sh.whisper.whipser.feed.FeedJobs.start;
import static sh.whisper.whipser.feed.FeedJobs.whisper;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.tencent.stat.StatService;

import sh.whisper.whipser.AppHarness;
import sh.whisper.whipser.R;
import sh.whisper.whipser.feed.activity.FeedBrowserActivity;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.user.model.User;
import standin.server.StandInServer;

/** The whisper screen opened from a home card: replies, hearts, flagging, deleting, view reports. */
public class WhisperBrowserTest extends AppHarness {
    /**
     * The user made through the app; its uid is what the tests look for in the server record's
     * hearts and flags arrays.
     */
    private User me;
    /**
     * Uid of a second server-side user, made with gender 2, who writes the first reply and, unless
     * mine is set, the whisper itself.
     */
    private String other;

    /**
     * mine picks the whisper's author: me when true, so the screen offers deleting, or other, so
     * it offers flagging. The replies are posted other's first and me's second, which is the order
     * and numbering the tests expect on screen. Returns the whisper's id.
     */
    private String setUp(boolean mine) throws Exception {
        me = newUser(1);
        other = StandInServer.addUser("作者", 2).getString("uid");
        String wid = whisper(mine ? me.uid : other, "秘密", null, null);
        reply(other, wid, "回复一");
        reply(me.uid, wid, "回复二");
        return wid;
    }

    /** Taps the only card of the home list and follows it to the whisper screen. */
    private ActivityController<FeedBrowserActivity> open() throws Exception {
        MainActivity main = start();
        ListView list = homeList(main);
        // setUp posts one whisper, so the list settles on exactly one shown card.
        await(() -> shown(list).size() == 1);
        advance(500);
        // The card is taken as the list's child at index 1, and the tap goes to its image view.
        list.getChildAt(1).findViewById(R.id.wimage).performClick();
        // The controller is built here, rather than through follow, so that callers can drive the
        // screen's lifecycle, such as pausing it to trigger the view report.
        ActivityController<FeedBrowserActivity> c = Robolectric.buildActivity(FeedBrowserActivity.class, nextStarted(main)).setup();
        // Waits for both seeded replies to reach the adapter before returning.
        await(() -> replies(c.get()).size() == 2);
        advance(1000);
        return c;
    }

    /**
     * Keeps only the adapter items that are Reply instances, in adapter order. It returns an empty
     * list while no adapter is set yet, which lets awaits poll it from the start.
     */
    private static List<Reply> replies(FeedBrowserActivity b) {
        ListAdapter adapter = ((ListView) b.findViewById(R.id.replies_list)).getAdapter();
        List<Reply> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof Reply) {
                out.add((Reply) adapter.getItem(i));
            }
        }
        return out;
    }

    private static String heartCount(FeedBrowserActivity b) {
        return ((TextView) b.findViewById(R.id.heart)).getText().toString();
    }

    @Test
    public void aCardOpensTheWhisperWithItsRepliesInOrder() throws Exception {
        String wid = setUp(false);
        FeedBrowserActivity b = open().get();
        List<Reply> replies = replies(b);
        assertEquals("回复一", replies.get(0).getText());
        assertEquals("回复二", replies.get(1).getText());
        // The shown row prefixes the reply's text with its ordinal and "# ", so the first reply
        // reads "1# 回复一".
        assertTrue(texts(b).contains("1# 回复一"));
        assertEquals(wid, replies.get(0).getMasterWid());
        // the page is reported with the feed it was opened from
        assertTrue(StatService.events().contains("kv browser_page {page=feed, type=Latest}"));
    }

    @Test
    public void heartingTheWhisperAndAReplyReachesTheServerAndASecondTapTakesItBack() throws Exception {
        String wid = setUp(false);
        FeedBrowserActivity b = open().get();
        // Nobody has hearted the seeded whisper, so the count starts at "0".
        assertEquals("0", heartCount(b));

        b.findViewById(R.id.heart).performClick();
        await(() -> StandInServer.record(wid).getJSONArray("hearts").contains(me.uid));
        await(() -> "1".equals(heartCount(b)));
        // the heart's job has ended: the queue runs one job of a whisper at a time, and a job added while one
        // runs may wait for an idle consumer's next turn (seen once: more than 10 s)
        await(() -> jobQueue().count() == 0);

        // A second tap on the same view takes the heart back, both on the server and in the label.
        b.findViewById(R.id.heart).performClick();
        await(() -> !StandInServer.record(wid).getJSONArray("hearts").contains(me.uid));
        await(() -> "0".equals(heartCount(b)));

        String firstReply = replies(b).get(0).getWid();
        // Finds the reply's row by its shown text, not by list position, because the list's
        // children are only the rows currently laid out.
        View row = rowWithText((ListView) b.findViewById(R.id.replies_list), "1# 回复一");
        row.findViewById(R.id.heart_reply).performClick();
        await(() -> StandInServer.record(firstReply).getJSONArray("hearts").contains(me.uid));
    }

    @Test
    public void flaggingSomeoneElsesWhisperWithAReasonHidesItForMe() throws Exception {
        String wid = setUp(false);
        FeedBrowserActivity b = open().get();
        // On someone else's whisper this view opens the fragment tagged "flag". The idle lets its
        // transaction commit before the lookup.
        b.findViewById(R.id.flag_whisper_layout).performClick();
        idle();
        DialogFragment flag = (DialogFragment) b.getSupportFragmentManager().findFragmentByTag("flag");
        flag.getDialog().findViewById(R.id.flag_abuse_chk).performClick();

        await(() -> StandInServer.record(wid).getJSONArray("flags").contains(me.uid));
        await(b::isFinishing);
        // Flagging only records the flag: the whisper is still on the server after the screen
        // finishes.
        assertTrue(StandInServer.record(wid) != null);
    }

    @Test
    public void aHeartAndAFlagThatTheServerCannotTakeFailTheirJobs() throws Exception {
        setUp(false);
        FeedBrowserActivity b = open().get();
        // Index of the first event recorded after this point, so that reported ignores earlier
        // errors.
        int seen = StatService.events().size();
        // The server goes down after the screen has loaded, so only the heart and flag uploads
        // meet it stopped.
        StandInServer.stop();
        b.findViewById(R.id.heart).performClick();
        b.findViewById(R.id.flag_whisper_layout).performClick();
        idle();
        DialogFragment flag = (DialogFragment) b.getSupportFragmentManager().findFragmentByTag("flag");
        flag.getDialog().findViewById(R.id.flag_abuse_chk).performClick();

        // a failed upload is not taken as sent: each job reports its failed run and runs again
        await(() -> reported(seen, "PublishHeartJob.onRun") && reported(seen, "PublishFlag.run"));
    }

    /**
     * Looks for the error event for key among the events recorded from index from onward.
     */
    private static boolean reported(int from, String key) {
        // a copy: the app's threads go on recording, and a sublist of the live list would then fail
        List<String> events = new ArrayList<String>(StatService.events());
        return events.subList(from, events.size()).contains("error unnamed.StacklessException: " + key);
    }

    @Test
    public void deletingMyOwnWhisperAfterConfirmingRemovesItWithItsReplies() throws Exception {
        String wid = setUp(true);
        FeedBrowserActivity b = open().get();
        String firstReply = replies(b).get(0).getWid();
        // On the user's own whisper the same view opens a confirm dialog that quotes the whisper,
        // not the flag fragment.
        b.findViewById(R.id.flag_whisper_layout).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("秘密"));
        confirm.findViewById(R.id.ok).performClick();

        await(() -> StandInServer.record(wid) == null);
        // Deleting the whisper also removes its replies from the server.
        assertNull(StandInServer.record(firstReply));
        await(b::isFinishing);
    }

    @Test
    public void leavingTheWhisperReportsItAsViewed() throws Exception {
        String wid = setUp(false);
        ActivityController<FeedBrowserActivity> c = open();
        // No view is reported while the screen stays open.
        assertEquals(0, StandInServer.record(wid).getIntValue("views"));
        c.pause();
        await(() -> StandInServer.record(wid).getIntValue("views") == 1);
    }

    @Test
    public void replyingFromTheBarReachesTheServerAndShowsWithItsOrdinal() throws Exception {
        String wid = setUp(false);
        FeedBrowserActivity b = open().get();
        ((android.widget.EditText) b.findViewById(R.id.bar_input)).setText("我的回复");
        b.findViewById(R.id.bar_submit_button).performClick();

        // The two seeded replies took ordinals 1 and 2, so a third reply moves next_ordinal to 3.
        await(() -> StandInServer.record(wid).getIntValue("next_ordinal") == 3);
        await(() -> replies(b).size() == 3);
        ListView list = (ListView) b.findViewById(R.id.replies_list);
        // Scrolls to the last row because texts skips rows that are off screen.
        list.setSelection(list.getCount() - 1);
        await(() -> texts(list).contains("3# 我的回复"));
    }

    @Test
    public void aReplyOfSpacesIsTakenAsText() throws Exception {
        String wid = setUp(false);
        FeedBrowserActivity b = open().get();
        ((android.widget.EditText) b.findViewById(R.id.bar_input)).setText("   ");
        b.findViewById(R.id.bar_submit_button).performClick();

        await(() -> StandInServer.record(wid).getIntValue("next_ordinal") == 3);
        await(() -> jobQueue().count() == 0);
        // Checked again once the queue is empty, so a second post of the reply would show here as
        // 4.
        assertEquals(3, StandInServer.record(wid).getIntValue("next_ordinal"));
        assertEquals(3, replies(b).size());
        assertEquals(Integer.valueOf(3), replies(b).get(2).getOrdinal());
    }

    /**
     * Only searches the rows currently laid out, and fails the test with an AssertionError when no
     * row shows the text.
     */
    private static View rowWithText(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }
}
