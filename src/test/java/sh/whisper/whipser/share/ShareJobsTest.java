/*
 * Drives the main feed's share dialog end to end under Robolectric with native graphics. Setup
 * seeds StandInServer with an author and one whisper, signs in as user 2, and waits until the
 * whisper's card is visible. Each test opens the dialog with pick and chooses a grid position: 0
 * WeChat friend, 1 Moments, 2 Weibo, 3 QQ, 4 Qzone, 5 save. Where a target launches another
 * screen, the test starts that activity with start and feeds it the other app's answer. The SDK
 * classes record what was sent in static lists, and the tests then check those payloads and the
 * toasts.
 */
package sh.whisper.whipser.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.alibaba.fastjson.JSON;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import sh.whisper.whipser.AppHarness;
import sh.whisper.whipser.R;
import sh.whisper.whipser.main.activity.MainActivity;
import sh.whisper.whipser.share.activity.WBShareActivity;
import sh.whisper.whipser.wxapi.WXEntryActivity;
import standin.server.StandInServer;
import unnamed.ShareDialog;

/**
 * The share dialog of a whisper in the main feed: each target shares the whisper (the card image
 * as the code renders it) through its SDK stand-in, or saves the card to the phone.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareJobsTest extends AppHarness {

    private static final String TEXT = "今天下雨了";
    private String wid;
    private MainActivity main;

    @Before
    public void whisperInMainFeed() throws Exception {
        // The lists are static and outlive a single test, so they are cleared here; that way
        // get(0) and get(i) below always mean this test's shares.
        WeiboShareSDK.SENT.clear();
        WXAPIFactory.SENT.clear();
        QQShare.SHARED.clear();
        QzoneShare.SHARED.clear();
        String author = StandInServer.addUser("小明", 1).getString("uid");
        // TEXT is spliced into the JSON without escaping, so it must hold no quote or backslash.
        wid = StandInServer.addWhisper(author, JSON.parseObject("{\"text\":\"" + TEXT + "\"}"));
        newUser(2);
        main = launch(MainActivity.class);
        // The feed loads asynchronously; pick needs this visible chat view to exist before it can
        // click it.
        await(() -> shown(main.getWindow().getDecorView(), R.id.chat) != null);
    }

    /** Opens the whisper's share dialog from its card and picks the target at the grid position. */
    private void pick(int position) {
        // shown returns the first visible match, depth first, which is the only whisper's card
        // here.
        shown(main.getWindow().getDecorView(), R.id.chat).performClick();
        idle();
        // The cast fails if anything other than the ShareDialog was the last dialog opened.
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView grid = dialog.getGrid();
        // getChildAt counts laid-out children, so the child index equals the adapter position only
        // while the grid shows every item from the top; the position is also passed as the id.
        grid.performItemClick(grid.getChildAt(position), position, position);
        idle();
        // Every target closes the share dialog, so after pick(5) getLatestDialog is a newer dialog
        // that holds card_container and save_button.
        assertTrue(!dialog.isShowing());
    }

    private static <A extends Activity> ActivityController<A> start(Class<A> cls, Intent intent) {
        // setup runs create, start and resume; idle then drains the main looper, so work the
        // activity posted has run before the caller reads nextStarted.
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return controller;
    }

    private static void awaitToast(String text) throws Exception {
        // String.valueOf turns the null seen before any toast into "null", so equals can be called
        // safely in every poll.
        await(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** The phone has a Weibo app that takes text-and-image shares. */
    private void installWeibo() {
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // WeiboShareSDK reads this versionCode as the app's supported API level, so any positive
        // value makes isWeiboAppSupportAPI true.
        weibo.versionCode = 10351;
        shadowOf(main.getPackageManager()).installPackage(weibo);
    }

    /** The card image: the whisper drawn at the capture size. */
    private static void assertCard(byte[] png) {
        Bitmap card = BitmapFactory.decodeByteArray(png, 0, png.length);
        // Decoding proves the bytes are a whole PNG; the size matches what the code renders for
        // the card.
        assertEquals(1080, card.getWidth());
        assertEquals(1446, card.getHeight());
    }

    @Test
    public void weiboAuthorizesThenSharesTextAndCard() throws Exception {
        installWeibo();

        // With no token yet, this pick only signs in: the share screen finishes after the consent
        // toast, and a second pick is needed to share.
        pick(2);
        ActivityController<WBShareActivity> auth = start(WBShareActivity.class, nextStarted(main));
        // the Weibo app's sign-in screen answers with the user's consent
        Intent signIn = nextStarted(auth.get());
        assertEquals("com.sina.weibo", signIn.getComponent().getPackageName());
        // receiveResult plays the sign-in screen returning to onActivityResult, with token "t1"
        // that lasts 3600 seconds.
        shadowOf(auth.get()).receiveResult(signIn, Activity.RESULT_OK,
                new Intent().putExtra("access_token", "t1").putExtra("expires_in", "3600"));
        awaitToast("授权成功");
        assertTrue(auth.get().isFinishing());

        pick(2);
        ActivityController<WBShareActivity> share = start(WBShareActivity.class, nextStarted(main));
        // Weibo answers the share back to the (single-top) share screen
        Intent answer = nextStarted(share.get());
        assertEquals(WBShareActivity.class.getName(), answer.getComponent().getClassName());
        // newIntent delivers the answer to the running instance, as the single-top flag on the
        // answer asks.
        share.newIntent(answer);
        awaitToast("分享成功");
        assertTrue(share.get().isFinishing());
        // Index 0 being the multi-message request shows that the sign-in round added nothing to
        // SENT.
        SendMultiMessageToWeiboRequest sent = (SendMultiMessageToWeiboRequest) WeiboShareSDK.SENT.get(0);
        // Only the prefix is checked: the whisper text followed by a space, with whatever follows
        // it left open.
        assertTrue(sent.multiMessage.textObject.text.startsWith(TEXT + " "));
        assertCard(sent.multiMessage.imageObject.imageData);
    }

    @Test
    public void qqAndQzoneGetTitleTextLinkAndImage() throws Exception {
        pick(3);
        Bundle qq = QQShare.SHARED.get(0);
        assertEquals(TEXT, qq.getString(QQShare.SHARE_TO_QQ_SUMMARY));
        // The link names the whisper: its last path segment is the wid from setup.
        assertTrue(qq.getString(QQShare.SHARE_TO_QQ_TARGET_URL).endsWith("/" + wid));
        assertEquals("来看看这条悄悄话", qq.getString(QQShare.SHARE_TO_QQ_TITLE));
        // File.length is 0 for a missing file, so a positive length proves the card was written to
        // the local path QQ receives.
        assertTrue(new File(qq.getString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL)).length() > 0);

        pick(4);
        // Unlike the QQ share, which is read right after pick, the Qzone share is recorded later,
        // so the test waits for it.
        await(() -> QzoneShare.SHARED.size() == 1);
        Bundle qzone = QzoneShare.SHARED.get(0);
        assertEquals(TEXT, qzone.getString(QzoneShare.SHARE_TO_QQ_SUMMARY));
        assertTrue(qzone.getString(QzoneShare.SHARE_TO_QQ_TARGET_URL).endsWith("/" + wid));
        // Qzone takes a list of image paths; the first must be a written, non-empty file.
        assertTrue(new File(qzone.getStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL).get(0)).length() > 0);
    }

    @Test
    public void wechatFriendAndMomentsGetTheCard() throws Exception {
        // Indexed by grid position: position 0 shares to a chat, position 1 to the timeline.
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline};
        for (int i = 0; i < 2; i++) {
            pick(i);
            ActivityController<WXEntryActivity> wx = start(WXEntryActivity.class, nextStarted(main));
            // The intent WXEntryActivity started is handed back to it as a new intent, playing
            // WeChat's answer.
            wx.newIntent(nextStarted(wx.get()));
            awaitToast("分享成功");
            assertTrue(wx.get().isFinishing());
            // Each round adds one request, so round i reads SENT entry i.
            SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.SENT.get(i);
            assertEquals(scenes[i], req.scene);
            assertEquals(TEXT, req.message.description);
            assertCard(((WXImageObject) req.message.mediaObject).imageData);
            // Without the reset, the previous round's success toast would satisfy awaitToast at
            // once.
            ShadowToast.reset();
        }
    }

    @Test
    public void saveWritesTheCardToThePhone() throws Exception {
        pick(5);
        // The saved PNG must match this laid-out view's size, not the fixed 1080 by 1446 of the
        // shared card.
        View card = ShadowDialog.getLatestDialog().findViewById(R.id.card_container);
        ShadowDialog.getLatestDialog().findViewById(R.id.save_button).performClick();
        awaitToast("已保存到手机");
        File file = new File(Environment.getExternalStorageDirectory(),
                "sh.whisper.whipser/images/" + wid + ".png");
        byte[] png = java.nio.file.Files.readAllBytes(file.toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(card.getWidth(), saved.getWidth());
        assertEquals(card.getHeight(), saved.getHeight());
        boolean scanned = false;
        // Any broadcast whose data is the saved file's Uri counts; the broadcast's action is not
        // checked.
        for (Intent sent : shadowOf(main.getApplication()).getBroadcastIntents()) {
            scanned |= Uri.fromFile(file).equals(sent.getData());
        }
        assertTrue(scanned);
    }

    @Test
    public void canceledSignInAndShareShowTheCanceledToasts() throws Exception {
        installWeibo();
        pick(2);
        ActivityController<WBShareActivity> auth = start(WBShareActivity.class, nextStarted(main));
        // Cancel comes with null data; the screen must still finish and show the cancel toast.
        shadowOf(auth.get()).receiveResult(nextStarted(auth.get()), Activity.RESULT_CANCELED, null);
        awaitToast("授权已取消");
        assertTrue(auth.get().isFinishing());

        // WeChat comes back with the user's cancel
        WXEntryActivity wx = launch(WXEntryActivity.class, new Intent(main, WXEntryActivity.class)
                .putExtra("_wxapi_baseresp_errcode", -2));
        awaitToast("分享已取消");
        assertTrue(wx.isFinishing());
    }

    /**
     * isShown is false when the view or any ancestor is not visible, so hidden subtrees are
     * skipped entirely and only a view the user can see is returned.
     */
    private static View shown(View v, int id) {
        if (!v.isShown()) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
