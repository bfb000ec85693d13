/*
 * Runs chat scenarios through the app's activities under Robolectric and verifies them by reading
 * the server's conversation records (the messages array and the per-user sides) alongside the
 * app's view tree. Each test creates users and a whisper, launches MainActivity, and polls with
 * await, because sends, loads and the event stream are all asynchronous. The static helpers find
 * views by a depth-first search from the decor view and click list rows and action-mode menu
 * items. They call idle after every action so queued main-looper work runs before the next check.
 * The AssetListShadow in @Config lets the sticker panel see the asset folders the way a device
 * lists them.
 */
package sh.whisper.whipser.message.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sh.whisper.whipser.AppHarness;
import sh.whisper.whipser.R;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.message.activity.ChatActivity;
import sh.whisper.whipser.message.widget.ActionModeContainer;
import sh.whisper.whipser.user.model.User;
import standin.server.StandInServer;
import unnamed.EntryPoint;
import unnamed.FeedType;
import unnamed.PageRef;

/**
 * Chats through the app's screens against the stand-in server: the peer's side is played by the
 * server's test API, its messages reach the app through the gossip event stream.
 */
@Config(shadows = AssetListShadow.class)
public class ChatJobsTest extends AppHarness {

    @Test
    public void sendAndReceiveTextStickerPhotoWithDraftAndReadState() throws Exception {
        JSONObject peer = StandInServer.addUser("小明", 1);
        String wid = StandInServer.addWhisper(peer.getString("uid"), JSON.parseObject("{\"text\":\"hello there\"}"));
        User me = newUser(2);
        MainActivity main = launch(MainActivity.class);
        await(() -> shown(main, R.id.gender) != null);
        // Tapping the shown gender view on the feed starts a ChatActivity with the whisper's
        // author, and follow hands that activity to the test.
        shown(main, R.id.gender).performClick();
        ChatActivity chat = follow(main, ChatActivity.class);

        type(chat, "你好呀");
        chat.findViewById(R.id.send_button).performClick();
        // Called after the first send, startConversation gives the cid for this user and whisper;
        // the checks below read that conversation's server record.
        String cid = StandInServer.startConversation(me.uid, wid);
        await(() -> messages(cid).size() == 1);
        assertEquals("你好呀", messages(cid).getJSONObject(0).getString("body"));

        // the event stream is open (a device new to the server gets the events from then on)
        await(AppHarness::gossipConnected);
        StandInServer.sendMessage(peer.getString("uid"), cid, "收到了");
        await(() -> texts(chat).contains("收到了"));

        // a draft is kept for the conversation, and shown when it is opened again from the list
        type(chat, "还没写完");
        // Going back with text still in the input finishes the chat, and that text must come back
        // as the draft checked below.
        chat.onBackPressed();
        assertTrue(chat.isFinishing());
        main.findViewById(R.id.message_tab_button).performClick();
        ListView list = (ListView) main.findViewById(R.id.conversation_view).findViewById(R.id.list_view);
        await(() -> has(texts(list), "小明"));
        // the peer's message counts as unread in the list and on the tab's badge
        assertTrue(texts(list).contains("1"));
        assertEquals("1", ((TextView) main.findViewById(R.id.message_tab_button).findViewById(R.id.count)).getText().toString());
        clickRow(list, "小明");
        ChatActivity again = follow(main, ChatActivity.class);
        await(() -> "还没写完".equals(input(again).getText().toString()));
        // the chat loaded the peer's message as read: the status reaches the sender
        await(() -> messages(cid).getJSONObject(1).getIntValue("status") == 1);

        // a sticker from the assets' package
        again.findViewById(R.id.keyboard_button).performClick();
        View stickers = again.findViewById(R.id.sticker_panel);
        assertTrue(stickers.isShown());
        // The first sticker page must lay out three stickers before one is clicked. Position 1
        // sends the sticker whose meta names group "basic" and id "green.png", and it becomes
        // message index 2.
        await(() -> find(stickers, v -> v instanceof GridView && ((GridView) v).getChildCount() == 3) != null);
        GridView page = (GridView) find(stickers, v -> v instanceof GridView);
        page.performItemClick(page.getChildAt(1), 1, 1);
        await(() -> messages(cid).size() == 3);
        JSONObject sticker = messages(cid).getJSONObject(2);
        assertEquals("sticker", sticker.getString("type"));
        assertEquals("basic", sticker.getJSONObject("meta").getString("group_id"));
        assertEquals("green.png", sticker.getJSONObject("meta").getString("sticker_id"));

        // a photo from the gallery
        again.findViewById(R.id.more_button).performClick();
        // Item 0 of the more button's dialog starts an ACTION_OPEN_DOCUMENT picker, and the test
        // answers that picker with a file URI.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        // The decoded bytes go into a temporary .png file, so the chat reads a real file from the
        // returned URI; the send is message index 3.
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mP4z8AAAAMBAQAY3Y2wAAAAAElFTkSuQmCC"));
        }
        shadowOf(again).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        await(() -> messages(cid).size() == 4);
        assertEquals("photo", messages(cid).getJSONObject(3).getString("type"));
    }

    @Test
    public void aChatOpenedWithAReplysTextSendsItOnceAlsoWhenRecreated() throws Exception {
        JSONObject peer = StandInServer.addUser("小明", 1);
        String wid = StandInServer.addWhisper(peer.getString("uid"), JSON.parseObject("{\"text\":\"hello there\"}"));
        User me = newUser(2);
        MainActivity main = launch(MainActivity.class);
        await(() -> shown(main, R.id.gender) != null);
        // the reply hint's chat button opens the chat on the whisper with the reply's text
        ListAdapter feed = ((ListView) main.findViewById(R.id.ds_list)).getAdapter();
        Whisper whisper = null;
        for (int i = 0; i < feed.getCount(); i++) {
            if (feed.getItem(i) instanceof Whisper) {
                whisper = (Whisper) feed.getItem(i);
            }
        }
        // The last argument is the reply's text, which the chat must send as its first message.
        ChatActivity.startForWhisper(main, whisper, new PageRef(EntryPoint.Feed, FeedType.Latest), "你好呀");
        // The intent that main started is used to build a ChatActivity by hand, and setup takes it
        // through its lifecycle.
        ActivityController<ChatActivity> chat = Robolectric.buildActivity(ChatActivity.class, nextStarted(main)).setup();
        String cid = StandInServer.startConversation(me.uid, wid);
        await(() -> messages(cid).size() == 1);

        // After recreation the reply text must not be sent again, so the server must hold exactly
        // the two bodies, in order.
        chat.recreate();
        idle();
        type(chat.get(), "还在吗");
        chat.get().findViewById(R.id.send_button).performClick();
        await(() -> has(bodies(cid), "还在吗"));
        assertEquals(List.of("你好呀", "还在吗"), bodies(cid));
    }

    @Test
    public void conversationListFavoritesBlocksAndDeletes() throws Exception {
        User me = newUser(2);
        String wid = StandInServer.addWhisper(me.uid, JSON.parseObject("{\"text\":\"我的悄悄话\"}"));
        String[] names = {"阿甲", "阿乙", "阿丙"};
        String[] cids = new String[3];
        String[] uids = new String[3];
        MainActivity main = launch(MainActivity.class);
        // the messages come over the open event stream
        await(AppHarness::gossipConnected);
        // Three peers each start a conversation on this user's whisper and send one message, so
        // the list should show three rows and the badge should read 3.
        for (int i = 0; i < 3; i++) {
            uids[i] = StandInServer.addUser(names[i], 1).getString("uid");
            cids[i] = StandInServer.startConversation(uids[i], wid);
            StandInServer.sendMessage(uids[i], cids[i], names[i] + "来了");
        }
        main.findViewById(R.id.message_tab_button).performClick();
        ListView list = (ListView) main.findViewById(R.id.conversation_view).findViewById(R.id.list_view);
        await(() -> list.getChildCount() == 3 && has(texts(list), "阿丙来了"));
        await(() -> "3".equals(((TextView) main.findViewById(R.id.message_tab_button).findViewById(R.id.count)).getText().toString()));

        // favorite: the row shows the mark
        clickText(main, "编辑");
        // Tapping "编辑" enters selection; the row click selects that conversation for the menu item
        // picked next.
        clickRow(list, "阿甲");
        clickMenu(main, "收藏");
        await(() -> row(list, "阿甲").findViewById(R.id.tpc_favorite).getVisibility() == View.VISIBLE);
        assertTrue(row(list, "阿乙").findViewById(R.id.tpc_favorite).getVisibility() != View.VISIBLE);

        // block, confirmed: it leaves the list, and the server refuses the peer's messages
        clickText(main, "编辑");
        clickRow(list, "阿乙");
        clickMenu(main, "屏蔽");
        // In this confirmation dialog, negative_button is the view that goes ahead with the block;
        // the server then sets this user's side state to -1.
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        await(() -> side(cids[1], me.uid).getIntValue("state") == -1);
        await(() -> !has(texts(list), "阿乙"));

        // delete, confirmed: gone from the list and hidden on the server
        clickText(main, "编辑");
        clickRow(list, "阿丙");
        clickMenu(main, "删除对话");
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_button).performClick();
        // Deleting leaves the conversation on the server but marks this user's side as hidden.
        await(() -> side(cids[2], me.uid).getBooleanValue("hidden"));
        await(() -> !has(texts(list), "阿丙"));
        // The favorited conversation must survive both the block and the delete.
        assertTrue(has(texts(list), "阿甲"));
    }

    @Test
    public void aMessageSentWhileInTheBackgroundIsInTheListOnReturn() throws Exception {
        User me = newUser(2);
        String wid = StandInServer.addWhisper(me.uid, JSON.parseObject("{\"text\":\"我的悄悄话\"}"));
        String peer = StandInServer.addUser("阿甲", 1).getString("uid");
        String cid = StandInServer.startConversation(peer, wid);
        // The activity is built through an ActivityController rather than launch, so the test can
        // drive pause, stop, start and resume.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = app.get();
        await(AppHarness::gossipConnected);
        StandInServer.sendMessage(peer, cid, "第一句");
        main.findViewById(R.id.message_tab_button).performClick();
        ListView list = (ListView) main.findViewById(R.id.conversation_view).findViewById(R.id.list_view);
        await(() -> has(texts(list), "第一句"));

        // the app goes to the background, which closes its event stream; the peer writes meanwhile
        app.pause().stop();
        await(() -> !gossipConnected());
        StandInServer.sendMessage(peer, cid, "第二句");
        // After resuming, the app must show the message sent while its stream was closed, and the
        // badge must count both unread messages.
        app.start().resume();
        await(() -> has(texts(list), "第二句"));
        await(() -> "2".equals(((TextView) main.findViewById(R.id.message_tab_button).findViewById(R.id.count)).getText().toString()));
    }

    @Test
    public void failedSendShowsItsStateAndResends() throws Exception {
        JSONObject peer = StandInServer.addUser("小红", 2);
        String wid = StandInServer.addWhisper(peer.getString("uid"), JSON.parseObject("{\"text\":\"在吗\"}"));
        User me = newUser(1);
        MainActivity main = launch(MainActivity.class);
        await(() -> shown(main, R.id.gender) != null);
        shown(main, R.id.gender).performClick();
        ChatActivity chat = follow(main, ChatActivity.class);
        type(chat, "第一句");
        chat.findViewById(R.id.send_button).performClick();
        String cid = StandInServer.startConversation(me.uid, wid);
        await(() -> messages(cid).size() == 1);

        // With the server stopped, the second send fails and its row shows the error indicator.
        StandInServer.stop();
        type(chat, "第二句");
        chat.findViewById(R.id.send_button).performClick();
        await(() -> shown(chat, R.id.error_indicator) != null);

        StandInServer.restart();
        // Tapping the indicator opens a confirmation; its positive button resends, after which the
        // server holds two messages and the indicator disappears.
        shown(chat, R.id.error_indicator).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> messages(cid).size() == 2);
        assertEquals("第二句", messages(cid).getJSONObject(1).getString("body"));
        await(() -> shown(chat, R.id.error_indicator) == null);
    }

    @Test
    public void chatWithOneselfIsRefused() throws Exception {
        User me = newUser(1);
        StandInServer.addWhisper(me.uid, JSON.parseObject("{\"text\":\"自言自语\"}"));
        MainActivity main = launch(MainActivity.class);
        await(() -> shown(main, R.id.gender) != null);
        shown(main, R.id.gender).performClick();
        // Tapping the gender on one's own whisper shows this toast instead of opening a chat.
        await(() -> "不能和自己聊天".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Time is advanced a second so that any delayed start would already have happened before
        // the check that no activity was started.
        advance(1000);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Returns this user's state within a conversation, read from the server record under "sides"
     * and keyed by uid; the tests read "state" and "hidden" from it.
     */
    static JSONObject side(String cid, String uid) {
        return StandInServer.record(cid).getJSONObject("sides").getJSONObject(uid);
    }

    static void clickText(Activity activity, String text) {
        // Only a shown TextView whose whole text equals the given text matches, so hidden copies
        // elsewhere are skipped; on failure the message lists the activity's texts.
        View view = find(activity.getWindow().getDecorView(),
                v -> v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString()));
        assertTrue("no " + text + " in " + texts(activity), view != null);
        view.performClick();
        idle();
    }

    /** Picks the action mode's menu item (shown, or in its overflow) with this title. */
    static void clickMenu(Activity activity, String title) throws Exception {
        // The action mode sits in a private field of ActionModeContainer and is read by
        // reflection, which reaches overflow items too. performIdentifierAction with flags 0 runs
        // the item as a tap would.
        View container = find(activity.getWindow().getDecorView(), v -> v instanceof ActionModeContainer);
        Field field = ActionModeContainer.class.getDeclaredField("actionMode");
        field.setAccessible(true);
        Menu menu = ((ActionMode) field.get(container)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.equals(String.valueOf(menu.getItem(i).getTitle()))) {
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + title);
    }

    /**
     * Returns the first child row containing the text; rows scrolled out of view are not children,
     * so they are never found.
     */
    static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(texts(list.getChildAt(i)), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    static List<String> bodies(String cid) {
        // Gives bodies in server order; a message without a "body" key gives null in its place.
        return messages(cid).stream().map(m -> ((JSONObject) m).getString("body")).collect(java.util.stream.Collectors.toList());
    }

    static JSONArray messages(String cid) {
        return StandInServer.record(cid).getJSONArray("messages");
    }

    static EditText input(Activity chat) {
        return (EditText) chat.findViewById(R.id.chat_input_edit_text);
    }

    static void type(Activity chat, String text) {
        // idle follows setText so that work posted by the text change runs before the next step.
        input(chat).setText(text);
        idle();
    }

    /** The shown view with this id in the activity (lists hold several). */
    static View shown(Activity activity, int id) {
        // Only shown views count, because list rows repeat ids; the first match in depth-first
        // order is returned.
        return find(activity.getWindow().getDecorView(), v -> v.getId() == id && v.isShown());
    }

    /**
     * Searches depth-first and tests a parent before its children; returns null when nothing in
     * the tree matches.
     */
    static View find(View root, Predicate<View> test) {
        if (test.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean has(List<String> texts, String part) {
        // Matches substrings, not whole texts.
        return texts.stream().anyMatch(t -> t.contains(part));
    }

    /** Clicks the list's row that shows the text. */
    static void clickRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (has(texts(row), text)) {
                // A ListView's children are only its visible rows, so the child index is offset by
                // the first visible position to get the adapter position and its item id. For
                // example, child 1 with first visible position 4 is position 5.
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }
}
