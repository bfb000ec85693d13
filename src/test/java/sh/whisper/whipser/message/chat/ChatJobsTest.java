package sh.whisper.whipser.message.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sh.whisper.whipser.AppHarness;
import sh.whisper.whipser.R;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.message.activity.ChatActivity;
import sh.whisper.whipser.user.model.User;
import standin.server.StandInServer;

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
        shown(main, R.id.gender).performClick();
        ChatActivity chat = follow(main, ChatActivity.class);

        type(chat, "你好呀");
        chat.findViewById(R.id.send_button).performClick();
        String cid = StandInServer.startConversation(me.uid, wid);
        await(() -> messages(cid).size() == 1);
        assertEquals("你好呀", messages(cid).getJSONObject(0).getString("body"));

        StandInServer.sendMessage(peer.getString("uid"), cid, "收到了");
        await(() -> texts(chat).contains("收到了"));

        // a draft is kept for the conversation, and shown when it is opened again from the list
        type(chat, "还没写完");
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
        try { await(() -> find(stickers, v -> v instanceof GridView && ((GridView) v).getChildCount() > 1) != null); } finally {
            android.support.v4.view.ViewPager vp = (android.support.v4.view.ViewPager) find(stickers, v -> v instanceof android.support.v4.view.ViewPager);
            System.out.println("DBG vp=" + vp + " adapter=" + (vp == null ? null : vp.getAdapter()) + " children=" + (vp == null ? -1 : vp.getChildCount()) + " w=" + stickers.getWidth() + " h=" + stickers.getHeight());
        }
        GridView page = (GridView) find(stickers, v -> v instanceof GridView);
        page.performItemClick(page.getChildAt(1), 1, 1);
        await(() -> messages(cid).size() == 3);
        JSONObject sticker = messages(cid).getJSONObject(2);
        assertEquals("sticker", sticker.getString("type"));
        assertEquals("basic", sticker.getJSONObject("meta").getString("group_id"));
        assertEquals("green.png", sticker.getJSONObject("meta").getString("sticker_id"));

        // a photo from the gallery
        again.findViewById(R.id.more_button).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            out.write(java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mP4z8AAAAMBAQAY3Y2wAAAAAElFTkSuQmCC"));
        }
        shadowOf(again).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        await(() -> messages(cid).size() == 4);
        assertEquals("photo", messages(cid).getJSONObject(3).getString("type"));
    }

    static JSONArray messages(String cid) {
        return StandInServer.record(cid).getJSONArray("messages");
    }

    static EditText input(Activity chat) {
        return (EditText) chat.findViewById(R.id.chat_input_edit_text);
    }

    static void type(Activity chat, String text) {
        input(chat).setText(text);
        idle();
    }

    /** The shown view with this id in the activity (lists hold several). */
    static View shown(Activity activity, int id) {
        return find(activity.getWindow().getDecorView(), v -> v.getId() == id && v.isShown());
    }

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
        return texts.stream().anyMatch(t -> t.contains(part));
    }

    /** Clicks the list's row that shows the text. */
    static void clickRow(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (has(texts(row), text)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }
}
